// Runtime shim for the old support library's ContextThemeWrapper, checked by JZVideo 6.4.1 with instanceof.
package android.support.v7.view;

public class ContextThemeWrapper extends android.view.ContextThemeWrapper {
}
