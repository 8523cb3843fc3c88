/*
 * Draws a corner badge behind a preference row. PreferenceIcon moves the row's children into this
 * LinearLayout, and onDraw paints a yellow diagonal band across the top-left corner, then writes
 * red "FREE" along a 45-degree path inside it.
 */
package evderix.s5livewallpaper.prefs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.LinearLayout;

public final class FreeBadgeLayout extends LinearLayout {
	
	Paint paint = new Paint();
	final PreferenceIcon owner;
	
	public FreeBadgeLayout(PreferenceIcon owner, Context context) {
		super(context);
		this.owner = owner;
		// LinearLayout skips onDraw by default, so the badge would never be drawn without this
		// call.
		setWillNotDraw(false);
		 
	}
	
	@Override
	public final void onDraw(Canvas canvas) { 
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setColor(Color.YELLOW);
		paint.setStrokeWidth(5.0F);
	
		// Diagonal band in the top-left corner
		Path myPath = new Path();
		// The vertices (0,24), (24,0), (52,0) and (0,52) outline a strip between two parallel
		// diagonals, about 28 pixels apart along each edge.
		myPath.moveTo(0, 24);
		myPath.lineTo(24, 0);
		myPath.lineTo(52, 0);
		myPath.lineTo(0, 52);
		myPath.lineTo(0, 24);
		myPath.close();
		
		canvas.drawPath(myPath, paint);
		
		Path linePath = new Path();
		float fontSize = (35);
		
		// The text path runs from (0,35) up to (35,0); drawTextOnPath starts 2 pixels along it and
		// 12 pixels below it, which keeps the letters inside the band.
		linePath.moveTo(0, fontSize);
		linePath.lineTo(fontSize, 0);
		linePath.close();
		
		paint.setStrokeWidth(1.0F);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setTextSize(20.0F);
		paint.setColor(Color.RED);
		paint.setAntiAlias(true);
		canvas.drawTextOnPath(
				"FREE", linePath, 2.0f, 12.0f, paint);
	}
}
