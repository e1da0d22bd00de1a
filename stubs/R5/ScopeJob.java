// Stand-in: R5.ScopeJob is the code's name for kotlinx.coroutines.SupervisorJobImpl (SupervisorJob()): a JobImpl a failing child does not cancel.
package R5;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;

public class ScopeJob extends JobImpl {
    public ScopeJob(Job parent) {
        super(parent);
    }

    @Override
    public boolean childCancelled(Throwable cause) {
        return false;
    }
}
