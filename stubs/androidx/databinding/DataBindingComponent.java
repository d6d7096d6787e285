package androidx.databinding;

/**
 * The interface that the data-binding compiler generates in each app (it is in no library): it
 * would hand out the app's binding-adapter instances; this app's bindings use none, so it is empty.
 */
public interface DataBindingComponent {
}
