// Stand-in for androidx.databinding.DataBindingComponent from the data binding runtime (not served
// by any registry). The app's binding classes only pass it through; no layout uses binding
// adapters that need a component, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
