/*
 * A cancellation exception that carries the Job it refers to, keeps no stack trace, and compares
 * by message, job and cause. The constructor passes only the message to the superclass and
 * attaches a cause through initCause when one is given. createCopy returns null, and toString
 * appends the job to the standard text.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.jvm.JvmField;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlinx.coroutines.CopyableThrowable;
import kotlinx.coroutines.Job;
import kotlin.jvm.internal.Intrinsics;

@SourceDebugExtension({"SMAP\nExceptions.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Exceptions.kt\nkotlinx/coroutines/JobCancellationException\n+ 2 ArrayIntrinsics.kt\nkotlin/ArrayIntrinsicsKt\n*L\n1#1,76:1\n26#2:77\n*S KotlinDebug\n*F\n+ 1 Exceptions.kt\nkotlinx/coroutines/JobCancellationException\n*L\n44#1:77\n*E\n"})
public final class JobCancellationException extends CancellationException implements CopyableThrowable<JobCancellationException> {

   // transient, so Java serialization does not write the job with the exception.
   @NotNull
   @JvmField
   public final transient Job job;

   public JobCancellationException(@NotNull String message, @Nullable Throwable cause, @NotNull Job job) {
      super(message);
      this.job = job;
      // initCause may run only once per throwable; skipping it for null leaves getCause returning
      // null.
      if(cause != null) {
         initCause(cause);
      }

   }

   // The stack trace is always left empty.
   @NotNull
   public Throwable fillInStackTrace() {
      // Not calling the superclass method skips capturing the current call stack.
      this.setStackTrace(new StackTraceElement[0]);
      return this;
   }

   @Override
   @Nullable
   public JobCancellationException createCopy() {
      // A null result from createCopy means no copy of this exception is made.
      return null;
   }

   public boolean equals(@Nullable Object other) {
      return other == this || other instanceof JobCancellationException && Intrinsics.areEqual(((JobCancellationException)other).getMessage(), this.getMessage()) && Intrinsics.areEqual(((JobCancellationException)other).job, this.job) && Intrinsics.areEqual(((JobCancellationException)other).getCause(), this.getCause());
   }

   public int hashCode() {
      String message = this.getMessage();
      // The message must be non-null here, or checkNotNull throws.
      Intrinsics.checkNotNull(message);
      int messageHash = message.hashCode();
      int jobHash = this.job.hashCode();
      Throwable cause = this.getCause();
      int causeHash;
      if(cause != null) {
         causeHash = cause.hashCode();
      } else {
         causeHash = 0;
      }

      // Combines the three hashes with a multiplier of 31; for example, hashes 1, 2 and 0 give
      // (1*31+2)*31+0 = 1023.
      return (messageHash * 31 + jobHash) * 31 + causeHash;
   }

   @NotNull
   public String toString() {
      return super.toString() + "; job=" + this.job;
   }
}
