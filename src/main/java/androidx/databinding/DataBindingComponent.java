package androidx.databinding;

/**
 * The binding component interface that the data-binding compiler generates for an app. This app
 * declares no binding adapters of its own, so it holds no methods; the Impls and
 * ViewDataBinding pass it through (DataBindingUtil.getDefaultComponent() is null).
 */
public interface DataBindingComponent {
}
