package android.databinding;

/** Binding adapters held by instances: the app has none, all of its adapters are static. */
public interface DataBindingComponent {
}
