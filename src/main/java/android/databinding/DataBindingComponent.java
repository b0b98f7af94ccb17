package android.databinding;

/**
 * Supplies instance binding adapters to the binding classes. The app declares no instance
 * adapters (all of its adapters are static), so the component has no getters.
 */
public interface DataBindingComponent {
}
