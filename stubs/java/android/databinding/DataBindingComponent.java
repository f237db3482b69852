package android.databinding;

/**
 * Stand-in for the DataBindingComponent interface that the data-binding compiler generates in each
 * app (the runtime whose API the app's binding classes were generated for, 3.1 and later, is served
 * by no registry). It lists the instance binding adapters; the app has none, so it is empty.
 */
public interface DataBindingComponent {
}
