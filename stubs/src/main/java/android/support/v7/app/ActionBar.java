// Runtime shim for the old support library's ActionBar, named by JZVideo 6.4.1.
package android.support.v7.app;

public abstract class ActionBar {
    public abstract void show();

    public abstract void hide();

    public abstract void setShowHideAnimationEnabled(boolean enabled);
}
