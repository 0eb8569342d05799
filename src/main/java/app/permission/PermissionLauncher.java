/*
 * Holds PermissionRequest objects and requests their permission strings through the
 * ActivityResultLauncher in the public launcher field. PermissionStateCalc objects 0, 1 and 2 are
 * passed to d_2.D; the results for 0 and 1 are kept as allGranted and hasRationale. Those two
 * fields are built in initializers, which Java runs before the constructor body assigns
 * permissions.
 */
package app.permission;

import java.util.ArrayList;
import java.util.List;

import m8.a_2;

import androidx.compose.runtime.State;
import w0.d_2;

import y7.m_2;

public final class PermissionLauncher
{
  public androidx.activity.result.ActivityResultLauncher launcher;
  public final List permissions;
  public final List requestedPermissions;
  public final State allGranted = d_2.D(new PermissionStateCalc(this,0));
  public final State hasRationale = d_2.D(new PermissionStateCalc(this,1));

  public PermissionLauncher(List permissions)
  {
    this.permissions = permissions;
    requestedPermissions = permissions;
    d_2.D(new PermissionStateCalc(this, 2));
  }

  public boolean getAllGranted()
  {
    // Unboxing throws NullPointerException if the state holds null.
    return (Boolean) allGranted.getValue();
  }

  /**
   * Throws IllegalStateException if launcher is still null. Otherwise each request's permission
   * string is collected in order, e.g. two requests give a two-element String array for launch.
   */
  public void launch()
  {
    List permissions = this.requestedPermissions;
    makeLaunch:
    {
      androidx.activity.result.ActivityResultLauncher launcher = this.launcher;
      if (launcher != null)
      {
        ArrayList list = new ArrayList(m_2.Q(permissions));
        for (Object object : permissions)
        {
          list.add(((PermissionRequest) object).permission);
        }
        launcher.launch(list.toArray(new String[0]));
        return;
      }
    }
    throw new IllegalStateException("ActivityResultLauncher cannot be null");
  }
}
