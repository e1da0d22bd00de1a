// Stand-in: F2.o_2 is the code's name for Play services' Task (com.google.android.gms.tasks.Task); a(listener) is
// addOnSuccessListener; hands on to it.
package F2;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

public final class o_2<T> {
    public final Task<T> task;

    public o_2(Task<T> task) {
        this.task = task;
    }

    public Task<T> a(OnSuccessListener<? super T> listener) {
        return task.addOnSuccessListener(listener);
    }
}
