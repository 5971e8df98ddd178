package androidx.databinding;

/**
 * The component that DataBindingUtil hands to every binding. All @BindingAdapter methods the
 * bindings use are static, so no adapter instance needs a getter here.
 */
public interface DataBindingComponent {
}
