/*
 * Screenshots an activity by reading, through reflection, the window manager's internal lists of
 * root views and layout params. Each root with a view becomes a WindowInfo with bounds. The bounds
 * are shifted so the smallest left and top become zero, and base windows are moved ahead of their
 * dialogs. All views are then drawn in list order into one bitmap sized to the farthest edges.
 * Drawing runs on the main thread, and any failure is logged and returns null.
 */
package com.dalnorex.clicktalesdk.screenshot;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.dalnorex.clicktalesdk.bitmap.BitmapPool;
import com.dalnorex.clicktalesdk.utils.Logger;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Utility to capture screenshots of the application screen from a given
 * {@link Activity} by reading the window manager's root views.
 */
final class WindowCapture {
  /**
   * Dumps the current view windows associated to the specified {@link Activity}
   * and bundles them into a single {@link Bitmap}.
   *
   * @param activity
   *          The Android {@link Activity} to capture.
   */
  static Bitmap captureActivity(Activity activity) {
    if (activity == null) return null;
    try {
      List<WindowInfo> windowInfos = new ArrayList<>();
      Object globalWindowManager;

      // Up to SDK 16 the object holding the root lists is in mWindowManager; later it is in
      // mGlobal.
      if (Build.VERSION.SDK_INT <= 16) {
        globalWindowManager = readField("mWindowManager", activity.getWindowManager());
      } else {
        globalWindowManager = readField("mGlobal", activity.getWindowManager());
      }

      Object roots = readField("mRoots", globalWindowManager);
      Object params = readField("mParams", globalWindowManager);

      Object[] rootArray;
      WindowManager.LayoutParams[] paramsArray;

      // From SDK 19 roots and params are lists, before that arrays. Both become arrays so that
      // index i pairs each root with its own params, even when a root is skipped below.
      if (Build.VERSION.SDK_INT >= 19) {
        rootArray = ((List<?>) roots).toArray();
        List<WindowManager.LayoutParams> paramsList = (List<WindowManager.LayoutParams>) params;
        paramsArray = paramsList.toArray(new WindowManager.LayoutParams[paramsList.size()]);
      } else {
        rootArray = (Object[]) roots;
        paramsArray = (WindowManager.LayoutParams[]) params;
      }

      for (int i = 0; i < rootArray.length; i++) {
        Object root = rootArray[i];
        View view = (View) readField("mView", root);

        if (view == null) {
          Logger.debug("null View stored as root in Global window manager, skipping");
          continue;
        }

        Object attachInfo = readField("mAttachInfo", root);
        int top = (Integer) readField("mWindowTop", attachInfo);
        int left = (Integer) readField("mWindowLeft", attachInfo);
        Rect winFrame = (Rect) readField("mWinFrame", root);

        // Position comes from the attach info, size from the window frame: left 0, top 63 and a
        // 1080x1794 frame give Rect(0, 63, 1080, 1857).
        Rect bounds = new Rect(left, top, left + winFrame.width(), top + winFrame.height());
        windowInfos.add(new WindowInfo(view, bounds, paramsArray[i]));
      }

      if (windowInfos.isEmpty()) {
        // An empty result reaches the check below, which throws, and the catch turns that into a
        // logged null.
        windowInfos = Collections.emptyList();
      } else {
        WindowCapture.alignWindows(windowInfos);
        WindowCapture.orderWindows(windowInfos);
      }

      if (windowInfos.isEmpty()) {
        throw new CaptureException("Unable to capture any view data in " + activity);
      }

      // After alignment every window starts at or past zero, so the farthest right and bottom
      // edges give the bitmap size: windows (0,0,1080,1794) and (100,437,980,1137) need 1080x1794.
      int maxWidth = Integer.MIN_VALUE;
      int maxHeight = Integer.MIN_VALUE;

      for (WindowInfo window : windowInfos) {
        if (window.bounds.right > maxWidth) {
          maxWidth = window.bounds.right;
        }

        if (window.bounds.bottom > maxHeight) {
          maxHeight = window.bounds.bottom;
        }
      }

      final Bitmap bitmap = BitmapPool.get(maxWidth, maxHeight, Bitmap.Config.ARGB_8888);

      final List<WindowInfo> windowInfosRef = windowInfos;

      // Make sure we're on the Main Thread when running this
      if (Looper.myLooper() == Looper.getMainLooper()) {
        drawWindows(windowInfosRef, bitmap);
      } else {
        // Off the main thread, drawing is posted to the UI thread and this thread blocks on the
        // latch. The finally releases the latch even if drawing throws, and an interrupted wait
        // ends in the catch.
        CountDownLatch latch = new CountDownLatch(1);
        activity.runOnUiThread(() -> {
          try {
            drawWindows(windowInfosRef, bitmap);
          } finally {
            latch.countDown();
          }
        });

        latch.await();
      }

      return bitmap;
    } catch (Exception e) {
      Logger.error("unable to take screenshot of activity " + activity.getClass().getSimpleName() + ", " + e.getMessage());
    }

    return null;
  }

  public static class CaptureException extends RuntimeException {
    CaptureException(String message) {
      super(message);
    }

    CaptureException(Exception e) {
      // Wrapping a CaptureException uses its cause instead, so readField failures are not nested
      // twice.
      super(e instanceof CaptureException ? e.getCause() : e);
    }
  }

  /**
   * Draw into a give bitmap
   */
  @SuppressWarnings("deprecation")
  static void drawWindows(List<WindowInfo> windowInfos, Bitmap bitmap) {
    for (WindowInfo window : windowInfos) {
      // Dim background for dialogs
      if ((window.params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) == WindowManager.LayoutParams.FLAG_DIM_BEHIND) {
        Canvas dimTarget = new Canvas(bitmap);
        dimTarget.drawARGB((int) (window.params.dimAmount * 255), 0, 0, 0);
      }

      Canvas target = new Canvas(bitmap);
      // List order is paint order: each view is drawn at its window's offset, over the windows
      // drawn before it.
      target.translate(window.bounds.left, window.bounds.top);
      window.view.draw(target);
    }
  }

  /**
   * Align bounds of windows so negative values of rectangle start in (0,0)
   *
   * @param infos List<WindowInfo>
   */
  private static void alignWindows(List<WindowInfo> infos) {
    int smallestY = Integer.MAX_VALUE;
    int smallestX = Integer.MAX_VALUE;

    for (WindowInfo window : infos) {
      if (window.bounds.top < smallestY) {
        smallestY = window.bounds.top;
      }

      if (window.bounds.left < smallestX) {
        smallestX = window.bounds.left;
      }
    }

    for (WindowInfo window : infos) {
      // Offsets the WindowInfo rectangles in place: tops of 63 and 500 become 0 and 437.
      window.bounds.offset(-smallestX, -smallestY);
    }
  }

  /**
   * Moves the base window of an activity in front of the first application
   * window (such as a dialog) of the same activity in the list, so that the
   * application window is drawn on top of it.
   */
  private static void orderWindows(List<WindowInfo> infos) {
    // If we only have zero or one window we don't have anything to do
    if (infos.size() <= 1) {
      return;
    }

    for (int i = 0; i < infos.size() - 1; i++) {
      WindowInfo window = infos.get(i);

      if (!window.isApplicationWindow()) {
        continue;
      } else {
        // If an application window's context leads to no activity, ordering stops for the whole
        // list, not just for this window.
        Activity knownIntentAssociatedActivity = findActivity(window.getContext());

        if (knownIntentAssociatedActivity == null) {
          return;
        }

        for (int j = i + 1; j < infos.size(); j++) {
          WindowInfo otherWindow = infos.get(j);
          if (otherWindow.isBaseApplication() && findActivity(otherWindow.getContext()) == knownIntentAssociatedActivity) {
            // The matching base window moves to index i, pushing the application window to i+1 so
            // it is painted above its base.
            infos.remove(otherWindow);
            infos.add(i, otherWindow);
            break;
          }
        }
      }
    }
  }

  private static Activity findActivity(Context context) {
    while (context != null) {
      if (context instanceof Activity) {
        return (Activity) context;
      } else if (context instanceof ContextWrapper && !(context instanceof Application)) {
        context = ((ContextWrapper) context).getBaseContext();
      } else {
        return null;
      }
    }
    return null;
  }

  @SuppressWarnings({"SameParameterValue", "TryWithIdenticalCatches"})
  static Object readField(String fieldName, Object obj) {
    try {
      // Searches the declared fields of the class and each superclass, stopping before Object, and
      // makes the first match accessible. A missing field, a null obj or an access error all
      // surface as CaptureException.
      Class<?> cls = obj.getClass();
      Class<?> ownerCls = cls;
      while (cls != Object.class) {
        Field[] fields = cls.getDeclaredFields();
        for (Field f : fields) {
          if (fieldName.equals(f.getName())) {
            f.setAccessible(true);
            return f.get(obj);
          }
        }
        cls = cls.getSuperclass();
      }
      throw new NoSuchFieldException("Field " + fieldName + " not found for class " + ownerCls);
    } catch (Exception e) {
      throw new CaptureException(e);
    }
  }

  /**
   * Container class for a Window Info, its frame, bounds and params coordinates.
   */
  private static class WindowInfo {
    private final View view;
    private final Rect bounds;
    private final WindowManager.LayoutParams params;

    WindowInfo(View view, Rect bounds, WindowManager.LayoutParams params) {
      this.view = view;
      this.bounds = bounds;
      this.params = params;
    }

    final boolean isApplicationWindow() {
      return params.type == WindowManager.LayoutParams.TYPE_APPLICATION;
    }

    final boolean isBaseApplication() {
      return params.type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
    }

    final Context getContext() {
      return view.getContext();
    }
  }
}
