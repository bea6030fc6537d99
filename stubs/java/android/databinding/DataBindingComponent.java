/*
 * Stands in for the Android data binding runtime (com.android.databinding:library, not served):
 * android.databinding.DataBindingComponent, which the build generates with a getter for each class
 * holding instance binding adapters. This app's layouts use none, so it has no members.
 */
package android.databinding;

public interface DataBindingComponent {
}
