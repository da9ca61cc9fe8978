/*
 * Stand-in for the data binding compiler's generated DataBindingComponent (the build has no data
 * binding compiler): the app declares no binding adapters, so the component has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
