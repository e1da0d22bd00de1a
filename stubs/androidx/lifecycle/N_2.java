// Stand-in: androidx.lifecycle.N_2 is the code's name for androidx.lifecycle.MutableLiveData; it is that class.
package androidx.lifecycle;

public class N_2<T> extends MutableLiveData<T> {
}
