// Stand-in: androidx.lifecycle.N_2 is the code's name for androidx.lifecycle.MutableLiveData (j = setValue,
// k = postValue, d = getValue); extends it.
package androidx.lifecycle;

public class N_2 extends MutableLiveData<Object> {
    public void j(Object value) {
        setValue(value);
    }

    public void k(Object value) {
        postValue(value);
    }

    public Object d() {
        return getValue();
    }
}
