package androidx.databinding;

/**
 * Written by the data binding compiler in a Gradle build; empty, as no binding adapter here needs an instance.
 */
public interface DataBindingComponent {
}
