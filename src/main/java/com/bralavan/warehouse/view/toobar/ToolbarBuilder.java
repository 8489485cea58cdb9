/*
 * Wraps the androidx Toolbar with id R.id.toolbar, found in either an activity's layout or a given
 * view, and sets up its left, center and right slots through chained calls that each return the
 * builder. Each slot is looked up with toolbar.findViewById on every call, and a missing id fails
 * with a NullPointerException. Click handlers read the shared listener fields only when a tap
 * happens, so a listener set after a handler is attached still takes effect. Divider visibility is
 * only stored until bind(), which applies it and installs the toolbar as the support action bar,
 * so bind() belongs at the end of a chain.
 */
package com.bralavan.warehouse.view.toobar;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bralavan.warehouse.R;

import java.util.Objects;

public class ToolbarBuilder {
	/**
	 * Layout ids looked up inside the toolbar; a method throws if the id it needs is absent from
	 * the inflated layout.
	 */
	private static final int TOOLBAR = R.id.toolbar;

	private static final int FL_TOOLBAR_LEFT = R.id.fl_toobar_left;
	private static final int IV_TOOLBAR_LEFT = R.id.iv_toolbar_left;
	private static final int TV_TOOLBAR_LEFT = R.id.tv_toolbar_left;
	private static final int TV_TOOLBAR_CENTER = R.id.tv_toolbar_center;

	private static final int FL_TOOLBAR_RIGHT = R.id.fl_toobar_right;
	private static final int TV_TOOLBAR_RIGHT = R.id.tv_toolbar_right;
	public static final int IV_TOOLBAR_RIGHT = R.id.iv_toolbar_right;

	/**
	 * Read by the click handlers at tap time, so replacing these fields redirects handlers that
	 * are already attached without rebinding them.
	 */
	ToolbarLeftlistener toolbarLeftListener;
	ToolbarRightlistener toolbarRightListener;
	private Activity context;
	private Toolbar toolbar;
	/**
	 * isShowLine is only held here until bind() reads it; isCustom gates setNativeLogIcon and
	 * starts as false.
	 */
	private boolean isCustom, isShowLine;

	/**
	 * Context must be an Activity or the cast throws ClassCastException; the left slot then
	 * finishes that activity on tap unless a left listener is set by the time of the tap.
	 */
	private ToolbarBuilder(final Context context) {
		this.context = (Activity) context;
		toolbar = this.context.findViewById(TOOLBAR);
		final Activity activity = this.context;
		getLeftFrameView().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (toolbarLeftListener != null) {
					toolbarLeftListener.leftClick();
				} else {
					activity.finish();
				}
			}
		});
		toolbar = Objects.requireNonNull(toolbar, "没有传入相应组件");
	}

	/**
	 * Searches the given view instead of the activity's content; with a null view no toolbar is
	 * looked up and no handler is bound.
	 */
	private ToolbarBuilder(final Context context, View view) {
		this.context = (Activity) context;
		if (view != null) {
			toolbar = view.findViewById(TOOLBAR);
			getLeftFrameView().setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (toolbarLeftListener != null) {
						toolbarLeftListener.leftClick();
					} else {
						((Activity) context).finish();
					}
				}
			});
			toolbar = Objects.requireNonNull(toolbar, "没有传入相应组件");
		}
	}

	public static ToolbarBuilder with(Context context) {
		return new ToolbarBuilder(context);
	}

	public static ToolbarBuilder with(Context context, View view) {
		return new ToolbarBuilder(context, view);
	}

	/**
	 * 设置toolbar的tv_center
	 */
	public ToolbarBuilder setTitle(String text) {
		TextView tvTitle = toolbar.findViewById(TV_TOOLBAR_CENTER);
		tvTitle = Objects.requireNonNull(tvTitle, "没有传入相应组件");
		tvTitle.setText(text);
		return this;
	}

	/**
	 * 设置toolbar背景颜色
	 *
	 * @param colorId 颜色值, ContextCompat.getColor( ,R.color.colorPrimary)
	 */
	public ToolbarBuilder setBgColor(int colorId) {
		// Takes a resolved color value, not a resource id, as the ContextCompat example in the
		// javadoc shows.
		toolbar.setBackgroundColor(colorId);
		return this;
	}

	/**
	 * 设置toolbar背景
	 *
	 * @param drawableColorId drawable资源id
	 */
	public ToolbarBuilder setBgColor2(int drawableColorId) {
		// Resolves the drawable through the activity, so any drawable resource id works here,
		// including a shape or color selector.
		toolbar.setBackground(context.getDrawable(drawableColorId));
		return this;
	}

	/**
	 * 设置toolbar分割线是否可见（默认不可见）
	 */
	public ToolbarBuilder setLineVisible(boolean isVisible) {
		// Nothing changes on screen here; bind() reads this flag to show or hide the divider.
		this.isShowLine = isVisible;
		return this;
	}

	/**
	 * 隐藏toolbar
	 */
	public ToolbarBuilder hideToolBar() {
		// Hides the builder's own toolbar, whether it was found in the activity or in a view.
		Toolbar tb = toolbar;
		tb = Objects.requireNonNull(tb, "没有传入相应组件");
		// GONE removes the toolbar from layout, unlike hideLeft and hideRight, which use INVISIBLE
		// so their slots keep their space.
		tb.setVisibility(View.GONE);
		return this;
	}

	/**
	 * 设置toolbar的tv_center
	 *
	 * @param textSize 单位为 sp
	 */
	public ToolbarBuilder setTitle(String text, float textSize) {
		TextView tvTitle = toolbar.findViewById(TV_TOOLBAR_CENTER);
		tvTitle = Objects.requireNonNull(tvTitle, "没有传入相应组件");
		tvTitle.setTextSize(textSize);
		tvTitle.setText(text);
		return this;
	}

	/**
	 * 获取左边frameLayout并设为可用
	 */
	public FrameLayout getLeftFrameView() {
		FrameLayout flLeft = toolbar.findViewById(FL_TOOLBAR_LEFT);
		flLeft = Objects.requireNonNull(flLeft, "没有传入相应组件");
		// Re-enables the slot on every call, so fetching it undoes any setEnabled(false) made
		// earlier.
		flLeft.setEnabled(true);
		return flLeft;
	}

	/**
	 * 隐藏左边frameLayout
	 */
	public ToolbarBuilder hideLeft() {
		FrameLayout frameLayout = toolbar.findViewById(FL_TOOLBAR_LEFT);
		frameLayout = Objects.requireNonNull(frameLayout, "没有传入相应组件");
		frameLayout.setVisibility(View.INVISIBLE);
		return this;
	}

	/**
	 * 隐藏右边frameLayout
	 */
	public ToolbarBuilder hideRight() {
		FrameLayout frameLayout = toolbar.findViewById(FL_TOOLBAR_RIGHT);
		frameLayout = Objects.requireNonNull(frameLayout, "没有传入相应组件");
		frameLayout.setVisibility(View.INVISIBLE);
		return this;
	}

	/**
	 * 获取右边frameLayout并设为可用
	 */
	public FrameLayout getRightFrameView() {
		FrameLayout flLeft = toolbar.findViewById(FL_TOOLBAR_RIGHT);
		flLeft = Objects.requireNonNull(flLeft, "没有传入相应组件");
		flLeft.setEnabled(true);
		return flLeft;
	}

	/**
	 * 获取toolbar左边imageView
	 */
	public ImageView getLeftImageView() {
		ImageView imageView = toolbar.findViewById(IV_TOOLBAR_LEFT);
		imageView = Objects.requireNonNull(imageView, "没有传入相应组件");
		return imageView;
	}

	/**
	 * 获取toolbar右边imageView
	 */
	public ImageView getRightImageView(int rightImageId, Boolean enabled) {
		ImageView imageView = toolbar.findViewById(IV_TOOLBAR_RIGHT);
		imageView = Objects.requireNonNull(imageView, "没有传入相应组件");
		return imageView;
	}

	/**
	 * 获取toolbar右边TextView
	 */
	public TextView getRightTextView() {
		TextView textview = toolbar.findViewById(TV_TOOLBAR_RIGHT);
		textview = Objects.requireNonNull(textview, "没有传入相应组件");
		return textview;
	}

	/**
	 * 获取toolbar左边TextView
	 */
	public TextView getLeftTextView(String rightText, Boolean enabled) {
		TextView textView = toolbar.findViewById(TV_TOOLBAR_LEFT);
		textView = Objects.requireNonNull(textView, "没有传入相应组件");
		return textView;
	}

	/**
	 * 获取toolbar中间TextView
	 */
	public TextView getCenterTextView(String text, Boolean enabled) {
		TextView textView = toolbar.findViewById(TV_TOOLBAR_CENTER);
		textView = Objects.requireNonNull(textView, "没有传入相应组件");
		return textView;
	}

	/**
	 * 获取toolbar中间TextView
	 */
	public TextView getCenterTextView() {
		TextView textView = toolbar.findViewById(TV_TOOLBAR_CENTER);
		textView = Objects.requireNonNull(textView, "没有传入相应组件");
		return textView;
	}

	/**
	 * 监听toolbar左边的事件
	 */
	public ToolbarBuilder setLeftListener(ToolbarLeftlistener listener) {
		toolbarLeftListener = listener;
		return this;
	}

	/**
	 * 监听toolbar右边的事件
	 */
	public ToolbarBuilder setRightListener(ToolbarRightlistener listener) {
		this.toolbarRightListener = listener;
		return this;
	}

	/**
	 * 设置toolbar的左文本
	 */
	public ToolbarBuilder setLeftText(String text, Boolean enabled) {
		TextView textView = toolbar.findViewById(TV_TOOLBAR_LEFT);
		textView = Objects.requireNonNull(textView, "没有传入相应组件");
		textView.setText(text);
		if (enabled) {
			// Replaces the constructor's handler: with enabled true and no left listener, tapping
			// the left slot no longer finishes the activity. A null enabled throws when unboxed.
			getLeftFrameView().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (toolbarLeftListener != null) {
						toolbarLeftListener.leftClick();
					}
				}
			});
		}
		return this;
	}

	/**
	 * 设置toolbar的左文本
	 */
	public ToolbarBuilder setLeftText(String text) {
		TextView textView = toolbar.findViewById(TV_TOOLBAR_LEFT);
		textView = Objects.requireNonNull(textView, "没有传入相应组件");
		textView.setText(text);
		return this;
	}

	/**
	 * 设置toolbar的右文本
	 */
	public ToolbarBuilder setRightText(String text, Boolean enabled) {
		TextView textView = toolbar.findViewById(TV_TOOLBAR_RIGHT);
		textView = Objects.requireNonNull(textView, "没有传入相应组件");
		textView.setText(text);
		if (enabled) {
			// Binds the right slot; the handler calls whichever right listener is current when
			// tapped, so a later setRightListener still applies.
			getRightFrameView().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (toolbarRightListener != null) {
						toolbarRightListener.rightClick();
					}
				}
			});
		}
		return this;
	}

	/**
	 * 设置toolbar的右文本
	 */
	public ToolbarBuilder setRightText(String text) {
		TextView textView = toolbar.findViewById(TV_TOOLBAR_RIGHT);
		textView = Objects.requireNonNull(textView, "没有传入相应组件");
		textView.setText(text);
		return this;
	}

	/**
	 * 设置toolbar的左imageView
	 */
	public ToolbarBuilder setLeftImage(final int leftImageId, ToolbarLeftlistener listener) {
		ImageView ivLeft = toolbar.findViewById(IV_TOOLBAR_LEFT);
		ivLeft = Objects.requireNonNull(ivLeft, "没有传入相应组件");
		// Stores the listener without rebinding; the left slot's existing handler, from the
		// constructor or setLeftText, calls it on tap.
		toolbarLeftListener = listener;
		// An id of 0 or less leaves the current background, so for example setLeftImage(0, l) only
		// swaps the listener.
		if (leftImageId > 0) {
			ivLeft.setBackgroundResource(leftImageId);
		}
		return this;
	}

	/**
	 * 设置toolbar的右Image
	 */
	public ToolbarBuilder setRightImage(final int rightImageId, ToolbarRightlistener rightlistener) {
		ImageView ivTitle = toolbar.findViewById(IV_TOOLBAR_RIGHT);
		ivTitle = Objects.requireNonNull(ivTitle, "没有传入相应组件");
		// Overwrites the shared right listener, so whichever of setRightImage, setRightText or
		// setRightListener ran last is what every right handler calls.
		toolbarRightListener = rightlistener;
		ivTitle.setBackgroundResource(rightImageId);
		// Binding here means the right slot responds even when setRightText was not called with
		// enabled true.
		getRightFrameView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (toolbarRightListener != null) {
					toolbarRightListener.rightClick();
				}
			}
		});
		return this;
	}

	/**
	 * 设置toolbar的右文本
	 */
	public ToolbarBuilder setRightText(String rightText, ToolbarRightlistener rightlistener) {
		TextView tvTitle = toolbar.findViewById(TV_TOOLBAR_RIGHT);
		tvTitle = Objects.requireNonNull(tvTitle, "没有传入相应组件");
		tvTitle.setText(rightText);
		// Same shared field as setRightImage: the last listener assigned wins for all right-side
		// handlers.
		toolbarRightListener = rightlistener;
		getRightFrameView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (toolbarRightListener != null) {
					toolbarRightListener.rightClick();
				}
			}
		});
		return this;
	}

	/**
	 * 为本地log设置图标
	 */
	public ToolbarBuilder setNativeLogIcon(int logIconId, Boolean enabled) {
		// Acts only when isCustom is true; otherwise the icon and handler stay as they were and
		// the chain continues.
		if (isCustom) {
			ImageView ivLeft = toolbar.findViewById(IV_TOOLBAR_LEFT);
			ivLeft = Objects.requireNonNull(ivLeft, "没有传入相应组件");
			ivLeft.setBackgroundResource(logIconId);
			// A null enabled throws when unboxed; when true, this handler also stops the default
			// finish-on-tap behaviour.
			if (enabled) {
				getLeftFrameView().setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (toolbarLeftListener != null) {
							toolbarLeftListener.leftClick();
						}
					}
				});
			}
		}
		return this;
	}

	/**
	 * 清空toolbar中间文本（传入的副标题不使用）
	 */
	public ToolbarBuilder setSubtitle(String subTitle) {
		TextView tvTitle = toolbar.findViewById(TV_TOOLBAR_CENTER);
		tvTitle = Objects.requireNonNull(tvTitle, "没有传入相应组件");
		tvTitle.setText("");
		return this;
	}

	/**
	 * 设置分割线可见性并将toolbar设为ActionBar
	 */
	public ToolbarBuilder bind() {
		// Requires R.id.iv_line inside the toolbar, and setSupportActionBar needs context to be an
		// AppCompatActivity or the cast throws; isShowLine defaults to false, so the divider is
		// hidden unless setLineVisible(true) came earlier in the chain.
		View view = toolbar.findViewById(R.id.iv_line);
		if (isShowLine) {
			view.setVisibility(View.VISIBLE);
		} else {
			view.setVisibility(View.GONE);
		}
		((AppCompatActivity) context).setSupportActionBar(toolbar);
		return this;
	}
}
