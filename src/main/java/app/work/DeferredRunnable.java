package app.work;

import model.WorkSpecId;

/**
 * Runnable that reports one work spec as completed to its owner, always with the reschedule flag
 * false, because the constructor fixes it that way.
 */
public final class DeferredRunnable implements Runnable {
   public final WorkProcessor owner;
   public final boolean rescheduleNeeded;
   public final WorkSpecId workSpecId;

   public DeferredRunnable(WorkProcessor owner, WorkSpecId workSpecId) {
      this.owner = owner;
      this.workSpecId = workSpecId;
      this.rescheduleNeeded = false;
   }

   @Override
public final void run() {
      this.owner.onCompleted(this.workSpecId, this.rescheduleNeeded);
   }
}
