/*
 * Wraps a subclass-created view in a vertical layout, with a header LoadingLayout above and a
 * footer below, both pushed out of sight by negative padding. onInterceptTouchEvent watches for a
 * vertical move past the touch slop. When the subclass reports its content at the top or the
 * bottom, it starts a drag of that type. onTouchEvent then scrolls the layout by half the finger
 * travel and flips the label once the pull passes the header height. A release past that point
 * enters refreshing, parks that end in view and calls the listener. onRefreshComplete resets the
 * labels and scrolls back, with SmoothScrollRunnable animating each scroll through the shared
 * Handler.
 */
package com.ixvetor.jszx.activity.withinaninchof.pullToRefresh;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * 下拉刷新 / 上拉刷新的外壳：上下各一个 LoadingLayout，中间是可刷新的视图。
 * The two LoadingLayouts sit outside the view (negative padding) and are scrolled into sight by a
 * pull. Released past their height, the view shows "refreshing" and calls OnRefreshListener;
 * getRefreshType() then tells which end was pulled: 1 the top, 2 the bottom.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	static final int TYPE_PULL_DOWN = 1;
	static final int TYPE_PULL_UP = 2;

	/**
	 * Built in this constructor, so createRefreshableView runs before the subclass's own field
	 * initializers.
	 */
	final T refreshableView;
	final FrameLayout frame;
	private final LoadingLayout header;
	private final LoadingLayout footer;
	/**
	 * Measured from the header alone and used for both ends, so the footer is treated as having
	 * the same height.
	 */
	private final int headerHeight;
	private final int touchSlop;
	private final Handler handler = new Handler();
	/**
	 * Only one animation runs at a time, because smoothScrollTo stops the old one before posting a
	 * new one.
	 */
	private SmoothScrollRunnable scroller;
	private OnRefreshListener refreshListener;

	/**
	 * Kept after the gesture ends, so getRefreshType still reports the end pulled last.
	 */
	private int refreshType = TYPE_PULL_DOWN;
	private boolean dragging = false;
	private boolean releaseReady = false;
	/**
	 * While true, no new drag can start and the view stays parked until onRefreshComplete.
	 */
	private boolean refreshing = false;
	private float downX, downY;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		header = new LoadingLayout(context, TYPE_PULL_DOWN, "松开刷新", "下拉刷新", "正在刷新...");
		footer = new LoadingLayout(context, TYPE_PULL_UP, "松开刷新", "上拉刷新", "正在刷新...");
		header.showPullLabel();
		footer.showPullLabel();
		refreshableView = createRefreshableView(context, attrs);
		frame = new FrameLayout(context);
		frame.addView(refreshableView, new FrameLayout.LayoutParams(-1, -1));
		addView(header, new LayoutParams(-1, -2));
		addView(frame, new LayoutParams(-1, 0, 1f));
		addView(footer, new LayoutParams(-1, -2));
		// Measured with unspecified specs because the header is not laid out yet. Its natural
		// height sets how far the padding hides it.
		header.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		headerHeight = header.getMeasuredHeight();
		// 头和尾在可见区域之外，拉动时滚进来
		setPadding(0, -headerHeight, 0, -headerHeight);
	}

	abstract T createRefreshableView(Context context, AttributeSet attrs);

	/**
	 * Checked on a downward move. True lets the pull start instead of the content scrolling.
	 */
	abstract boolean isReadyForPullDown();

	abstract boolean isReadyForPullUp();

	public final T getRefreshableView() {
		return refreshableView;
	}

	public final void setOnRefreshListener(OnRefreshListener listener) {
		refreshListener = listener;
	}

	/**
	 * 1 = 下拉刷新, 2 = 上拉刷新 (the end pulled last).
	 */
	public final int getRefreshType() {
		return refreshType;
	}

	public final void onRefreshComplete() {
		refreshing = false;
		header.showPullLabel();
		footer.showPullLabel();
		smoothScrollTo(0);
	}

	/**
	 * Called by SmoothScrollRunnable on each step, and while dragging.
	 */
	final void setHeaderScroll(int y) {
		scrollTo(0, y);
	}

	private void smoothScrollTo(int y) {
		if (scroller != null) {
			scroller.stop();
		}
		// A scroll already at the target posts nothing.
		if (getScrollY() != y) {
			scroller = new SmoothScrollRunnable(this, handler, getScrollY(), y);
			handler.post(scroller);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			downY = ev.getY();
			dragging = false;
		} else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging && !refreshing) {
			// Measured from the down point, so the slop test covers the whole movement rather than
			// one event.
			float dy = ev.getY() - downY;
			// 只认竖直方向的拉动，横向滑动留给外面的 ViewPager
			if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(ev.getX() - downX)) {
				if (dy > 0 && isReadyForPullDown()) {
					startDrag(TYPE_PULL_DOWN);
				} else if (dy < 0 && isReadyForPullUp()) {
					startDrag(TYPE_PULL_UP);
				}
			}
		}
		// True takes the rest of the gesture from the child view and sends it to onTouchEvent.
		return dragging;
	}

	private void startDrag(int type) {
		dragging = true;
		// Cleared so each new drag starts on the pull label until it passes the header height.
		releaseReady = false;
		refreshType = type;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// 列表之外（如空列表）按下时也要收到后面的移动
			onInterceptTouchEvent(ev);
			return true;
		case MotionEvent.ACTION_MOVE:
			if (!dragging) {
				// Before a drag starts, moves go through the same slop test. Once it returns true,
				// the next move scrolls.
				return onInterceptTouchEvent(ev);
			}
			// 阻尼：手指移动的一半
			int distance = Math.round((ev.getY() - downY) / 2);
			LoadingLayout layout = refreshType == TYPE_PULL_DOWN ? header : footer;
			// Pulling down only scrolls to negative values, and pulling up only to positive ones.
			// Example: down at y 100 and now at 260 gives a distance of 80 and a scroll of -80.
			// With a 60px header, 80 > 60, so the release label shows.
			int scroll = refreshType == TYPE_PULL_DOWN ? Math.min(0, -distance) : Math.max(0, -distance);
			setHeaderScroll(scroll);
			if (!releaseReady && Math.abs(scroll) > headerHeight) {
				releaseReady = true;
				layout.showReleaseLabel();
			} else if (releaseReady && Math.abs(scroll) <= headerHeight) {
				releaseReady = false;
				layout.rotateArrowBack();
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (!dragging) {
				// A release that was not a drag is left to the child view.
				return false;
			}
			dragging = false;
			if (releaseReady) {
				refreshing = true;
				(refreshType == TYPE_PULL_DOWN ? header : footer).showRefreshing();
				// Parks the scroll at exactly the header height, so the refreshing end stays fully
				// in view.
				smoothScrollTo(refreshType == TYPE_PULL_DOWN ? -headerHeight : headerHeight);
				if (refreshListener != null) {
					refreshListener.onRefresh();
				}
			} else {
				smoothScrollTo(0);
			}
			return true;
		}
		// Other actions, such as extra pointers going down or up, are not handled here.
		return false;
	}
}
