/*
 * Lets the user choose players for a round. The list is rebuilt from the "playsers_size"
 * preferences, and the logged-in member is appended when missing. Ticked players go into the
 * static MyApplication.playersList, and per-row state goes into PlayerAdapter.checkStates, with a
 * cap that depends on the "Mode" extra. Confirming returns RESULT_OK and keeps the selection,
 * while any other exit clears it in onDestroy. The add button opens AddPlaysersActivity, and a
 * long press offers removal except on the member's own row.
 */
package com.ixvetor.jszx.activity.withinaninchof;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseActivity;
import com.ixvetor.jszx.activity.withinaninchof.adapter.PlayerAdapter;
import com.ixvetor.jszx.activity.withinaninchof.adapter.PlayerViewHolder;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.model.Member;
import com.ixvetor.jszx.model.Playsers;
import com.ixvetor.jszx.util.AppHelper;

public class SelectPlayersActivity extends BaseActivity
        implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, AppConstants {
    private ListView playerListView;
    PlayerAdapter playersAdapter;
    private TextView titleView6;
    private TextView subtitleView;
    private Button confirmButton7;
    private SharedPreferences prefs;
    private MyApplication app;


    /**
     * Set only by the confirm button; onDestroy reads it to decide whether the selection survives.
     */
    private boolean confirmed = false;

    /**
     * Package-visible index of the row last long-pressed, recorded before the removal dialog is
     * shown.
     */
    int longPressPosition = 0;
    private String mode = "";
    private Member currentMember = new Member();
    /**
     * True when a stored player already has the current member's name, so the member is not
     * appended twice.
     */
    private boolean alreadyAdded = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request 1 is AddPlaysersActivity. On return, every check state and the current
                // selection are reset so the checkboxes and playersList stay in step.
                case 1:
                    for (int i = 0; i < MyApplication.selectedPlayers.size(); i++) {
                        PlayerAdapter.checkStates.put(i, false);
                    }
                    MyApplication.playersList.clear();
                    playersAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.edit_btn || v.getId() == R.id.rightText || v.getId() == R.id.rightButton
                || v.getId() == R.id.btn_titlebar_right) {
            Intent intent = new Intent(this, AddPlaysersActivity.class);
            startActivityForResult(intent, 1);
        } else if (v.getId() == R.id.confirmButton7) {
            confirmed = true;
            setResult(RESULT_OK);
            finish();


        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.select_players);
        setTitle2(getString(R.string.string_0282));
        app = (MyApplication) this.getApplicationContext();
        currentMember = app.getMember();
        // Callers must pass a "Mode" extra; the comparisons below call equals on it directly.
        this.mode = getIntent().getStringExtra("Mode");
        setConfirmBackground(R.drawable.bt_dt_top_main_bg);
        setRightText(getString(R.string.add));
        playerListView = ((ListView) findViewById(R.id.playser_list));
        confirmButton7 = ((Button) findViewById(R.id.confirmButton7));
        prefs = getSharedPreferences("playsers_size", 0);
        titleView6 = ((TextView) findViewById(R.id.t_6di_6Ren));
        subtitleView = ((TextView) findViewById(R.id.t_diX_5Xuan_suoYou));
        setButtonsClickListener(this);
        confirmButton7.setOnClickListener(this);
        playerListView.setOnItemLongClickListener(this);
        playerListView.setOnItemClickListener(this);

        // Mode picks the header texts: "1", then "3" or "4", then "2"; any other value keeps the
        // layout's own text.
        if (this.mode.equals("1")) {
            titleView6.setText("" + getString(R.string.str_5156));
            subtitleView.setText("" + getString(R.string.str_5090));
        } else if ((this.mode.equals("4")) || (this.mode.equals("3"))) {
            titleView6.setText("" + getString(R.string.str_5157));
            subtitleView.setText("" + getString(R.string.str_5090));
        } else if (this.mode.equals("2")) {
            titleView6.setText("" + getString(R.string.str_5157));
            subtitleView.setText("" + getString(R.string.str_5091));
        }

        // 0 on first use, so nothing is loaded and only the member ends up in the list.
        int playersSize = prefs.getInt("size", 0);
        MyApplication.selectedPlayers.clear();

        for (int i = 0; i < playersSize; i++) {
            Playsers p;
            p = AppHelper.loadPlayers(this, i);
            MyApplication.selectedPlayers.add(p);
        }

        // Builds a player entry for the logged-in member from their account fields.
        Playsers p = new Playsers();
        p.setMemberId(currentMember.getMemberId());
        p.setMemberAccountNum(currentMember.getMemberAccountNum());
        p.setMemberName(currentMember.getMemberName());
        p.setMemberSex(currentMember.getMemberSex());
        p.setMemberBigImg(currentMember.getMemberBigImg());
        p.setMemberSmallImg(currentMember.getMemberSmallImg());

        for (int i = 0; i < MyApplication.selectedPlayers.size(); i++) {
            Playsers p_i = MyApplication.selectedPlayers.get(i);

            // Players are matched by name only, so another player with the same name counts as the
            // member.
            if (p_i.getMemberName().equals(p.getMemberName())) {
                alreadyAdded = true;
            }
        }

        if (!alreadyAdded) {
            MyApplication.selectedPlayers.add(p);
        }

        // Writes back the size and every player by index. For example, with 2 stored players and
        // the member missing, the member is saved at index 2 and the size becomes 3.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("size", MyApplication.selectedPlayers.size());
        editor.commit();

        for (int i = 0; i < MyApplication.selectedPlayers.size(); i++) {
            AppHelper.savePlayers(this, MyApplication.selectedPlayers.get(i), i);
        }

        // The adapter is given the static selectedPlayers list, so changes to that list appear
        // after notifyDataSetChanged.
        playersAdapter = new PlayerAdapter(this, MyApplication.selectedPlayers, 1);
        playerListView.setAdapter(this.playersAdapter);
    }

    @Override
    protected void onDestroy() {
        if (!confirmed) {
            MyApplication.playersList.clear();
        }

        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Playsers p = MyApplication.selectedPlayers.get(position);
        PlayerViewHolder holder = (PlayerViewHolder) view.getTag();

        // An unticked row is added only while the selection is under the cap. Mode "2" uses index
        // 1, so sizes 0 and 1 accept and size 2 shows the toast, giving at most 2 players. Other
        // modes use index 3, giving at most 4.
        if (!holder.checkBox.isChecked()) {
            String msg;
            int index;

            if (this.mode.equals("2")) {
                msg = getString(R.string.str_5136);
                index = 1;
            } else {
                msg = getString(R.string.str_5135);
                index = 3;
            }

            if (MyApplication.playersList.size() > index) {
                AppHelper.showCenterToast(this, msg);
            } else {
                holder.checkBox.setChecked(true);
                boolean isChecked = holder.checkBox.isChecked();
                // State is kept by row position so recycled row views can restore their tick.
                PlayerAdapter.checkStates.put(position, isChecked);
                MyApplication.playersList.add(p);
            }
        } else {
            holder.checkBox.setChecked(false);
            boolean isChecked1 = holder.checkBox.isChecked();
            PlayerAdapter.checkStates.put(position, isChecked1);

            // Removes every entry with this name; stepping i back re-checks the element that
            // shifted into the freed slot.
            for (int i = 0; i < MyApplication.playersList.size(); i++) {
                Playsers p_i = MyApplication.playersList.get(i);
                String playerName = p_i.getMemberName();

                if (p.getMemberName().equals(playerName)) {
                    MyApplication.playersList.remove(i);
                    i--;
                }
            }
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        longPressPosition = position;

        // The logged-in member cannot be removed, so a toast is shown instead of the dialog.
        if (MyApplication.selectedPlayers.get(position).getMemberName().equals(currentMember.getMemberName())) {
            AppHelper.showCenterToast(this, getString(R.string.str_5116));
        } else {
            // 长按出现删除选项
            AppHelper.showAlertDialog(this, R.string.string_0594, new RemovePlayerListener(this));
        }

        // Returning true consumes the long press so onItemClick does not also toggle the row.
        return true;
    }

}
