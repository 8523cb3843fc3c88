/*
 * A preference row that tints its summary and shows a drawable in the row's widget frame.
 * applyAttributes picks the icon: the myicon resource when that attribute is present, otherwise
 * the application icon of the package com.android.vending, with ic_launcher as the fallback. The
 * showbanner attribute switches the icon back to myicon or ic_launcher and sets showBanner.
 * onCreateView then rebuilds the row inside a FreeBadgeLayout so the badge is drawn, and
 * onBindView fills the widget frame with an ImageView holding the chosen icon.
 */
package evderix.s5livewallpaper.prefs;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.preference.Preference;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import evderix.s5livewallpaper.R;

public class PreferenceIcon extends Preference {

	Drawable icon = null;
	boolean showBanner = false;
	
	public PreferenceIcon(Context context) {
		super(context);
		applyAttributes(context, null);
	}

	public PreferenceIcon(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyAttributes(context, attrs);
	}

	public PreferenceIcon(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyAttributes(context, attrs);
	}

	private void applyAttributes(Context context, AttributeSet attrs) {
		
		// The parent constructor has already loaded the summary from the XML; the span colours the
		// whole text with the opaque colour 0xFF00D0FF.
		CharSequence summ = this.getSummary();
		if (summ != null) {
			SpannableString colouredSummary = new SpannableString(summ);
			colouredSummary.setSpan(new ForegroundColorSpan(0xFF00D0FF), 0, colouredSummary.length(), 0);
			this.setSummary(colouredSummary);
		}
	
		// The attribute is looked up in the app's own resource namespace, and a non-null value
		// means it was written in the XML.
		if(attrs != null && attrs.getAttributeValue("http://schemas.android.com/apk/res/evderix.s5livewallpaper", "myicon") != null) {
		icon = context.getResources().getDrawable(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/evderix.s5livewallpaper", "myicon", R.drawable.ic_launcher));
		} else {
			try {
				// NameNotFoundException is thrown when that package is not installed, which leads
				// to the ic_launcher fallback.
				icon = context.getPackageManager().getApplicationIcon("com.android.vending");
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
				icon = context.getResources().getDrawable(R.drawable.ic_launcher);
			}
		}
		// When showbanner is true, the icon is taken from myicon or ic_launcher again.
		if(attrs != null && attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res/evderix.s5livewallpaper", "showbanner", false)) {
			showBanner = true;
			icon = context.getResources().getDrawable(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/evderix.s5livewallpaper", "myicon", R.drawable.ic_launcher));
		}
	}
	
	@Override
	protected void onBindView(View view) {
		super.onBindView(view);
		
		ImageView myView = new ImageView(this.getContext());
		// The widget frame is the right-hand widget area of the standard preference layout; when
		// the layout lacks it, no icon is shown.
		LinearLayout el = (LinearLayout) view.findViewById(android.R.id.widget_frame);
		if(el != null) {
			int count = el.getChildCount();
			if(count > 0) {
				// Clearing the frame first keeps at most one image in it when the same row view is
				// bound again.
				el.removeViews(0, count);
			}
			el.addView(myView);
			el.setVisibility(View.VISIBLE);
			myView.setImageDrawable(icon);
			myView.setVisibility(View.VISIBLE);
			myView.setId(R.id.customprefimageview1);
		}
		
	}

	@Override
	protected View onCreateView(ViewGroup parent) {
		View v = super.onCreateView(parent);
		
		if(showBanner) {
			// This assumes the inflated row contains a widget frame; a null result here would
			// throw.
			if(v.findViewById(android.R.id.widget_frame).getParent() instanceof LinearLayout) {
				// Move the row's children into a layout that draws the badge
				LinearLayout p = (LinearLayout)v.findViewById(android.R.id.widget_frame).getParent();
				ArrayList<View> views = new ArrayList<View>();
				ArrayList<ViewGroup.LayoutParams> old = new ArrayList<ViewGroup.LayoutParams>();
			    int count = p.getChildCount();
			    // Children are gathered last to first, and the second loop also walks backwards.
			    // With count 3, views is [c2, c1, c0], and re-adding takes index 2 (c0), then c1,
			    // then c2, so the original order and layout params are kept.
			    for(int i = count - 1; i >= 0; i--) {
			    	View child = p.getChildAt(i);
			    	views.add(child);
			    	old.add(child.getLayoutParams());
			    }
			    p.removeAllViews();
			    FreeBadgeLayout holder = new FreeBadgeLayout(this, getContext());
			    // The holder takes p's layout params and is returned in place of the inflated
			    // view.
			    holder.setLayoutParams(p.getLayoutParams());
			    
			    for(int i = count - 1; i >= 0; i--) {
			    	holder.addView(views.get(i), old.get(i));
			    }
			    // The density is truncated to an int before multiplying: at 1.5 the left padding
			    // is 26 px, and at 2.0 it is 52 px.
			    float scale = getContext().getResources().getDisplayMetrics().density;
			    View anchor = holder.findViewById(android.R.id.title);
			    final RelativeLayout ll = (RelativeLayout)anchor.getParent();
			    // This assumes the title's parent is a RelativeLayout; the extra left padding
			    // keeps the title clear of the badge.
			    ll.setPadding(26 * ((int)scale), ll.getPaddingTop(), ll.getPaddingRight(), ll.getPaddingBottom());
			    
			    final LinearLayout setter = (LinearLayout)holder.findViewById(android.R.id.widget_frame);
			    setter.setPadding(setter.getPaddingLeft(), setter.getPaddingTop(), 10 * ((int)scale), setter.getPaddingBottom());
			    return holder;
			}
		}
		return v;
	}
	
}
