package app.process;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ProcessInfo {

  Context context;

  public ProcessInfo(Context context) {
    this.context = context;
  }

  /**
   * @return package identifier
   */
  public String getPackageName2() {
    return context.getApplicationContext().getPackageName();
  }

  public int getPid() {
    return android.os.Process.myPid();
  }

  /**
   * @return name of the running process with this pid, or null if none is found
   */
  public String getProcessName() {
    ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    // The list can be null, which yields a null name.
    List<ActivityManager.RunningAppProcessInfo> infos = manager.getRunningAppProcesses();
    if (infos != null) {
      for (ActivityManager.RunningAppProcessInfo info : infos) {
        if (info.pid == getPid()) {
          return info.processName;
        }
      }
    }
    return null;
  }

  /**
   * Returns false when no process name is found, because null never equals the package name.
   */
  public boolean isMainProcess() {
    // the main process is named after the package
    return getPackageName2().equals(getProcessName());
  }

}
