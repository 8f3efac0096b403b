/*
 * Decodes one photo file at a fixed sample size through a chain of three calls. e casts its
 * arguments and calls create, which builds a fresh instance with the same file and sample size
 * bound to the new continuation. It then runs invokeSuspend on that instance, which passes both
 * values to MeterPhotoFiles.Companion.decode and returns its result.
 */
package ru.taldebex.ui.meters;

import gf.e_2;

import java.io.File;

import se.z_2;

import ye.i;

import zf.y_2;

import we.d_2;

public final class MeterPhotoDecoder extends i implements e_2 {
   public final File file;
   public final int sampleSize;

   public MeterPhotoDecoder(File file, int sampleSize, d_2 continuation) {
      super(2, continuation);
      this.file = file;
      this.sampleSize = sampleSize;
   }

   @Override
   public final d_2 create(Object value, d_2 continuation) {
      return new MeterPhotoDecoder(this.file, this.sampleSize, continuation);
   }

   @Override
   public final Object e(Object scope, Object continuation) {
      return ((MeterPhotoDecoder) create((y_2) scope, (d_2) continuation)).invokeSuspend(z_2.a);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      se.a_2.e(result);
      return MeterPhotoFiles.Companion.decode(this.file, this.sampleSize);
   }
}
