/*
 * A Runnable that removes an OverlayWindow's view from a WindowManager when it runs. It does
 * nothing if either the view or the manager is null.
 */
package cn.uc.gamesdk.view;

import android.view.WindowManager;

    class RemoveViewTask implements Runnable {
    final OverlayWindow owner;
    final WindowManager windowManager;

    RemoveViewTask(final OverlayWindow owner, final WindowManager windowManager) {
      this.owner = owner;
      this.windowManager = windowManager;
    }

    // 从窗口中移除视图
    @Override
    public void run() {
      if (OverlayWindow.getView(this.owner) == null || windowManager == null) {
        return;
      }
      windowManager.removeView(OverlayWindow.getView(this.owner));
    }
  }
