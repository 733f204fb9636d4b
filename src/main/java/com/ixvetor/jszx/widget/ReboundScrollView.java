/*
 * A ScrollView that lets its single child be pulled past the top or bottom edge at half the finger
 * distance, then glides it back on release. onFinishInflate caches the first child and onLayout
 * records its normal bounds in originalRect. dispatchTouchEvent shifts the child with layout()
 * once an edge has been reached. On ACTION_UP it animates the child back for 300 ms and restores
 * originalRect. Every event is still passed to ScrollView, so normal scrolling keeps working.
 */
package com.ixvetor.jszx.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

public class ReboundScrollView extends ScrollView {
	  
    // 子View
    private View contentView;
    // 子View正常布局时的位置
    private Rect originalRect = new Rect();
  
    // 是否已滚动到顶部
    private boolean wasAtTop = false;
    // 是否已滚动到底部
    private boolean wasAtBottom = false;
    // 布局是否已被移动，用于松手时回弹
    private boolean isMoved = false;
    
    // 当touch事件发生时，定义起始Y坐标
    private float touchStartY;
  
    public ReboundScrollView(Context context) {
        super(context);
    }
  
    public ReboundScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
  
    /**
     * 判断页面是否到达顶部，滚动到顶部
     * @return
     */
    private boolean isAtTop() {
		// True at scroll 0, and also whenever the content is shorter than the view plus the scroll
		// offset. For example, 500 px of content in an 800 px view counts as top at any scroll.
		if (getScrollY() == 0
				|| contentView.getHeight() < getHeight() + getScrollY()) {
				return true;
			}
			return false;
    }
    
    /**
     * 判断页面是否到达底部,滚动到底部
     * @return
     */
    private boolean isAtBottom() {
        // Example: content 2000, view 800 and scrollY 1200 give 2000 <= 2000, so this returns
        // true. Content shorter than the view counts as both top and bottom.
        return contentView.getHeight() <= getHeight() + getScrollY();
    }
  
    @Override
    protected void onFinishInflate() {
        // Only the first child is tracked; with no child, contentView stays null and touches get
        // default handling.
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
    }
  
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Read after super.onLayout so originalRect holds the position ScrollView assigned.
        // Dragging offsets from it, and release returns to it.
        super.onLayout(changed, l, t, r, b);
        // 记录ScrollView中的唯一子控件的位置信息
        if (contentView != null)
        	originalRect.set(contentView.getLeft(), contentView.getTop(),
        	contentView.getRight(), contentView.getBottom());
    }
  
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 没有子控件时按默认方式处理
        if (contentView == null){
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
        	// Edge state is sampled at touch down so a pull can start immediately.
        	wasAtTop = isAtTop();
        	wasAtBottom = isAtBottom();
        	// 记录起始TouchY坐标
        	touchStartY = ev.getY();
            break;
        case MotionEvent.ACTION_UP:
        	// 布局被移动过时回弹
            if (isMoved) {
				// 开启动画
				TranslateAnimation anim = new TranslateAnimation(0, 0, contentView.getTop(), originalRect.top);
				// The child is laid out back at originalRect right away, and the animation runs
				// from the dragged top to the original top. Example: with top 100 and original 0,
				// the child starts drawn 100 px down and slides to 0.
				anim.setDuration(300);
				contentView.startAnimation(anim);
				// 设置回到正常的布局位置
				contentView.layout(originalRect.left, originalRect.top,
						originalRect.right, originalRect.bottom);
				//重置标志位
				wasAtTop = false;
				// Flags are cleared so the next gesture re-evaluates the edges from scratch.
				wasAtBottom = false;
				isMoved = false;
			}
            break;
        case MotionEvent.ACTION_MOVE:
        	// Displacement applies only once an edge has been reached in this gesture.
        	if (wasAtTop || wasAtBottom) {
				// 计算竖直方向移动的距离
				int deltaY = (int) (ev.getY() - touchStartY);
				// 是否应该移动布局,当前是滚动到顶部并且是下滑动作或者是滚动到底部或者是上滑动作
				boolean shouldMove = (wasAtTop && deltaY > 0)
						|| (wasAtBottom && deltaY < 0)
						|| (wasAtBottom && wasAtTop);
				// A pull moves the child when it heads away from the reached edge, or in any
				// direction when the content fits entirely. The offset is half of deltaY, so a 120
				// px pull moves the child 60 px. The offset is applied to originalRect each time,
				// so moves do not accumulate.
				if (shouldMove) {
					// 计算偏移量
					int offset = (int) (deltaY * 0.5f);
					// 随着手指的移动而移动布局
					contentView.layout(originalRect.left, originalRect.top + offset,
							originalRect.right, originalRect.bottom + offset);
					// 标记布局已经移动
					isMoved = true;
				}
			} else {
				// 未到达顶部或底部时，重新判断位置并记录起始坐标
				if(!wasAtTop){
					wasAtTop = isAtTop();
				}
				if(!wasAtBottom){
					wasAtBottom = isAtBottom();
				}
				// Until an edge is reached, the start point follows the finger, so the stretch is
				// measured from where the edge was hit.
				touchStartY = ev.getY();
			}
        // The move case falls through into default, which only breaks.
        default:
            break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
