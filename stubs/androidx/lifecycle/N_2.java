// Stand-in: androidx.lifecycle.N_2 is the code's name for androidx.lifecycle.MutableLiveData (j = setValue,
// k = postValue, d = getValue); it is that class.
package androidx.lifecycle;

public class N_2<T> extends MutableLiveData<T> {
    public void j(T value) {
        setValue(value);
    }

    public void k(T value) {
        postValue(value);
    }

    public T d() {
        return getValue();
    }
}
