/*
 * Starts the app the way a phone's launcher would and reports what its first screen shows. start
 * asks the package manager for this package's launch intent and starts that activity under
 * Robolectric with native graphics. It then passes the window's decor view to printTexts, which
 * walks the view tree, and to writePng, which draws it to a file. The two helpers share no state.
 */
package com.valmezo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's host for a start: finds the launcher activity through the manifest, as a phone's
 * launcher does, starts it, prints the texts on its screen and writes the screen to
 * target/launch.png. Run with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Android's getLaunchIntentForPackage returns null when no activity in the manifest is a
		// launcher entry, and the next line then fails with a NullPointerException.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// asSubclass throws ClassCastException if the named class is not an Activity, so
		// buildActivity gets a typed class.
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup() runs the lifecycle through resume and makes the activity visible, so the decor
		// view is attached and has a size before writePng reads it.
		Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
		View screen = activity.getWindow().getDecorView();
		System.out.println("Started " + launcher.getSimpleName() + ", titled \"" + activity.getTitle() + "\":");
		printTexts(screen);
		System.out.println("Screen written to " + writePng(screen, new File("target/launch.png")));
	}

	/**
	 * Pre-order, depth-first walk: a view's own text prints before its children's.
	 */
	static void printTexts(View view) {
		// Returning before the recursion skips an INVISIBLE or GONE view together with its whole
		// subtree.
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			// An empty field prints its hint in brackets. A hint "Name" prints "[Name]", and a
			// field with no hint prints "[null]".
			String shown = text.getText().length() > 0 ? text.getText().toString() : "[" + text.getHint() + "]";
			System.out.println("  " + view.getClass().getSimpleName() + ": " + shown);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				printTexts(((ViewGroup) view).getChildAt(i));
		}
	}

	static File writePng(View view, File file) throws Exception {
		// Bitmap.createBitmap throws IllegalArgumentException for a width or height of 0, which is
		// what a view that was never laid out reports.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality argument 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// The relative path resolves against the working directory, and the result is the path
		// that start prints.
		return file.getAbsoluteFile();
	}
}
