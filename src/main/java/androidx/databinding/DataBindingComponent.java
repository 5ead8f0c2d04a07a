package androidx.databinding;

/**
 * The component interface that the data-binding compiler writes for each app; no layout here
 * uses a binding adapter that needs one, so it declares nothing.
 */
public interface DataBindingComponent {
}
