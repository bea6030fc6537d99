/*
 * Stands in for the Android data binding runtime (com.android.databinding:library, not served):
 * android.databinding.DataBindingUtil, with the generated layout-to-binding mapper folded in. A
 * layout's root tag "layout/<name>_0" names its binding class <Name>Binding in
 * com.midenix.dongxin.databinding, whose static bind(View, DataBindingComponent) is called.
 */
package android.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.InvocationTargetException;

public class DataBindingUtil {

    private static final String BINDING_PACKAGE = "com.midenix.dongxin.databinding.";

    /**
     * No default component is ever set (this app has no binding adapters), so this is null.
     */
    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToRoot) {
        return inflate(inflater, layoutId, parent, attachToRoot, getDefaultComponent());
    }

    /**
     * Inflates layoutId and returns its binding, or null if the layout has no binding class.
     */
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToRoot, DataBindingComponent bindingComponent) {
        boolean useChildren = parent != null && attachToRoot;
        int startChildren = useChildren ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToRoot);
        // Only the first child added to parent is bound. The library's inflate binds every root a
        // merge layout adds, so here the other roots get no binding.
        return bind(bindingComponent, useChildren ? parent.getChildAt(startChildren) : view);
    }

    /**
     * Sets layoutId as the activity's content and returns its binding, or null if the layout has
     * no binding class.
     */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bind(getDefaultComponent(), content.getChildAt(content.getChildCount() - 1));
    }

    /**
     * Returns the binding already made for root, else a new one of root's layout.
     */
    public static <T extends ViewDataBinding> T bind(View root) {
        T binding = bind(getDefaultComponent(), root);
        if (binding == null) {
            throw new IllegalArgumentException("View is not a binding layout. Tag: " + root.getTag());
        }
        return binding;
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root) {
        ViewDataBinding binding = ViewDataBinding.getBinding(root);
        if (binding != null) {
            return (T) binding;
        }
        Object tag = root.getTag();
        // Only tags under layout/ match. The library's generated mapper also knows tags from
        // qualified folders such as layout-land/, and those give null here.
        if (!(tag instanceof String) || !((String) tag).startsWith("layout/") || !((String) tag).endsWith("_0")) {
            return null;
        }
        String layout = ((String) tag).substring("layout/".length(), ((String) tag).length() - 2);
        StringBuilder name = new StringBuilder(BINDING_PACKAGE);
        for (String word : layout.split("_")) {
            name.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        name.append("Binding");
        try {
            return (T) Class.forName(name.toString())
                    .getMethod("bind", View.class, DataBindingComponent.class)
                    .invoke(null, root, bindingComponent);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No binding class for " + tag, e);
        }
    }
}
