package in.net.lansarex.www.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.Spinner;

import java.io.File;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** Test helper: logs in through MainActivity and starts the screens the app starts, as the host does. */
final class Host {
	/**
	 * A device's one external storage. usermenu and importclass fix their folders from it when each class loads,
	 * once a run, while the host gives every test a new one; so every login points the host here and empties it.
	 */
	private static final File STORAGE = new File("target/storage").getAbsoluteFile();

	private Host() {
	}

	/** Picks the year at yearIndex of R.array.yearx on MainActivity, presses login, returns the user menu it starts. */
	static usermenu login(int yearIndex) {
		empty(STORAGE);
		STORAGE.mkdirs();
		ShadowEnvironment.setExternalStorageDirectory(STORAGE.toPath());
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		((Spinner) main.findViewById(R.id.spms)).setSelection(yearIndex);
		main.findViewById(R.id.loginx).performClick();
		return start(main, usermenu.class);
	}

	/** Builds the activity that from started last; fails unless it is of class cls. */
	static <T extends Activity> T start(Activity from, Class<T> cls) {
		idle();
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing was started", intent);
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** Clicks the view id on from and builds the activity that click starts. */
	static <T extends Activity> T click(Activity from, int id, Class<T> cls) {
		from.findViewById(id).performClick();
		return start(from, cls);
	}

	private static void empty(File dir) {
		File[] files = dir.listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			empty(files[i]);
			files[i].delete();
		}
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The year's database that the screens use. */
	static SQLiteDatabase db() {
		return RuntimeEnvironment.getApplication().openOrCreateDatabase(zcommon.commondatabase, Context.MODE_PRIVATE, null);
	}
}
