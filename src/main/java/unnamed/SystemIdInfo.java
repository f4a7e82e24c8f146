/*
 * A Room table row that links a WorkSpec id to an int system id, keyed by work_spec_id so each
 * work spec has at most one row. equals and hashCode use both fields.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;
import androidx.work.impl.model.WorkSpec;

/**
 * Deleting the parent WorkSpec row, or changing its id, cascades to this row, so no row outlives
 * or loses track of its work spec.
 */
@Entity(
   foreignKeys = {@ForeignKey(
   childColumns = {"work_spec_id"},
   entity = WorkSpec.class,
   onDelete = ForeignKey.CASCADE,
   onUpdate = ForeignKey.CASCADE,
   parentColumns = {"id"}
)}
)
@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public class SystemIdInfo {
   @NonNull
   @ColumnInfo(
      name = "work_spec_id"
   )
   @PrimaryKey
   public final String workSpecId;
   @ColumnInfo(
      name = "system_id"
   )
   public final int systemId;

   public SystemIdInfo(@NonNull String workSpecId, int systemId) {
      this.workSpecId = workSpecId;
      this.systemId = systemId;
   }

   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(!(o instanceof SystemIdInfo)) {
         return false;
      } else {
         SystemIdInfo other = (SystemIdInfo)o;
         // Two rows are equal only when both the system id and the work spec id match.
         if(this.systemId != other.systemId) {
            return false;
         } else {
            return this.workSpecId.equals(other.workSpecId);
         }
      }
   }

   public int hashCode() {
      // For example, an id hash of 10 and a system id of 3 give 10*31+3 = 313.
      return this.workSpecId.hashCode() * 31 + this.systemId;
   }
}
