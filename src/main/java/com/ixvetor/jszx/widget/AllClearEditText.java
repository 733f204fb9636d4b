/*
 * An EditText that shows a clear icon as its right compound drawable only while it has focus and
 * contains text. It empties the text when a touch is released over that icon. Focus changes and
 * text changes both feed setClearIconVisible, which swaps the right drawable in or out while
 * keeping the other three. onTouchEvent treats a set right drawable as a visible icon, so a hidden
 * icon cannot be tapped.
 */
package com.ixvetor.jszx.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.ixvetor.jszx.R;

/**
 * AllClearEditText
 * 1.可以设置清空内容的按钮
 * 2.内容为空的时候不显示清空按钮
 *
 */
public class AllClearEditText extends EditText implements View.OnFocusChangeListener,TextWatcher {  
/** 
 * 删除按钮的引用 
 */  
private Drawable clearDrawable;  
/** 
 * 控件是否有焦点 
 */  
private boolean hasFocus;  
  
public AllClearEditText(Context context) {  
    this(context, null);  
    }  
  
public AllClearEditText(Context context, AttributeSet attrs) {  
    //使用EditText默认的editTextStyle样式  
    this(context, attrs, android.R.attr.editTextStyle);  
}  
  
public AllClearEditText(Context context, AttributeSet attrs, int defStyle) {  
    super(context, attrs, defStyle);  
    //获取EditText的DrawableRight,假如没有设置我们就使用默认的图片  
    clearDrawable = getCompoundDrawables()[2];  
    if (clearDrawable == null) {  
    clearDrawable = getResources().getDrawable(R.drawable.login_delete);  
  }  
    // Bounds are required because setCompoundDrawables draws with the drawable's own bounds;
    // without them the icon would have zero size.
    clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());  
    //默认设置隐藏图标  
    setClearIconVisible(false);  
    //设置焦点改变的监听  
    setOnFocusChangeListener(this);  
    //设置输入框里面内容发生改变的监听  
    addTextChangedListener(this);  
  }  

/**   
  * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏   
  */  
  @Override  
  public void onFocusChange(View v, boolean hasFocus) {   
  // The stored flag lets onTextChanged show the icon only while the field is focused.
  this.hasFocus = hasFocus;   
  if (hasFocus) {   
      // Regaining focus shows the icon only if text is already present.
      setClearIconVisible(getText().length() > 0);   
  } else {   
      setClearIconVisible(false);   
    }   
  }   
  
/**   
  * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件   
  * 当我们按下的位置在  EditText的宽度 - 图标到控件右边的间距 - 图标的宽度   
  * 和  EditText的宽度 - 图标到控件右边的间距之间我们就算点击了图标，竖直方向没有考虑   
  */  
  @Override  
  public boolean onTouchEvent(MotionEvent event) {   
  if (event.getAction() == MotionEvent.ACTION_UP) {   
      if (getCompoundDrawables()[2] != null) {   
  
          // The hit zone runs from the inner edge of the right drawable area to the inner edge of
          // the right padding, and Y is ignored. Example: width 600, paddingRight 20 and a 40 px
          // icon give total right padding 60, so x must fall between 540 and 580.
          boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())   
                  && (event.getX() < ((getWidth() - getPaddingRight())));   
  
          if (touchable) {   
              // Clearing fires onTextChanged with length 0, which hides the icon again.
              this.setText("");   
          }   
        }   
      }   
  
      // The event still reaches EditText, so cursor and focus handling continue as usual.
      return super.onTouchEvent(event);   
  }   
  
/**   
  * 当输入框里面内容发生变化的时候回调的方法   
  */  
  @Override  
  public void onTextChanged(CharSequence s, int start, int count, int after) {   
  if(hasFocus){   
      setClearIconVisible(s.length() > 0);   
    }   
  }   
  
/**   
  * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去   
  * @param visible   
  */  
  protected void setClearIconVisible(boolean visible) {   
  // A null right drawable removes the icon; the other three drawables are re-read and passed back
  // unchanged.
  Drawable right = visible ? clearDrawable : null;   
  setCompoundDrawables(getCompoundDrawables()[0],   
          getCompoundDrawables()[1], right, getCompoundDrawables()[3]);   
  }   
  
  
  @Override   
  public void beforeTextChanged(CharSequence s, int start, int count,   
  int after) {   
  }   
  
  @Override   
  public void afterTextChanged(Editable s) {   
    }   
  }
