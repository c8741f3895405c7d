/*
 * Loads a work spec by id through the owner's database and, as a side effect, appends that spec's
 * tags to a list the caller supplies.
 */
package app.work;

import model.TagStore;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class WorkSpecListCallable implements Callable {
   public final WorkProcessor owner;
   public final ArrayList results;
   public final String workSpecId;

   public WorkSpecListCallable(WorkProcessor owner, ArrayList results, String workSpecId) {
      this.owner = owner;
      this.results = results;
      this.workSpecId = workSpecId;
   }

   @Override
public final Object call() {
      WorkDatabase database = this.owner.database;
      TagStore tagStore = database.workTagDao();
      String workSpecId = this.workSpecId;
      ArrayList tags = tagStore.getTags(workSpecId);
      // Tags are added but never cleared, so a reused list keeps growing across calls.
      this.results.addAll(tags);
      return database.workSpecDao().findById(workSpecId);
   }
}
