/*
 * Resolves the package's launch intent, builds that activity through its full lifecycle, and
 * drains the main looper. It then walks the decor view tree to print the visible texts and draws
 * the same tree into a bitmap for the PNG. The walk and the drawing both depend on the layout that
 * setup and the idle call have already produced.
 */
package in.net.lansarex.www.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as the host does (mvn -B test -Dtest=Start): the launcher activity the manifest
 * names, prints the texts its screen shows and saves it to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// asSubclass throws ClassCastException when the launcher class named in the manifest is
		// not an Activity, so the test stops here.
		Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
		// Runs work posted during create and resume, so the printed tree and the image show the
		// settled screen.
		shadowOf(Looper.getMainLooper()).idle();
		View root = activity.getWindow().getDecorView();
		System.out.println("Screen " + cls.getSimpleName() + " \"" + activity.getTitle() + "\"");
		print(root);
		// Size comes from the decor view's layout after setup; createBitmap throws if either side
		// is zero.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The relative path resolves against the process working directory.
		try (FileOutputStream out = new FileOutputStream(new File("target/screen.png"))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: target/screen.png");
	}

	/**
	 * Depth-first recursion that checks only each view's own visibility, so a visible TextView
	 * inside a hidden group is still printed.
	 */
	private static void print(View view) {
		if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
			CharSequence text = ((TextView) view).getText();
			// Empty text falls back to the bracketed hint, e.g. an empty EditText with hint "Name"
			// prints "EditText: [Name]"; a null hint prints "[null]".
			System.out.println("  " + view.getClass().getSimpleName() + ": " + (text.length() > 0 ? text : "[" + ((TextView) view).getHint() + "]"));
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
