/*
 * Unrelated static helpers that share no state: StringBuilder append shortcuts, small map
 * builders, a resource-release dispatcher, code-to-name tables, Compose modifier builders and
 * intrinsic-size measurement wrappers. The measurement helpers all follow one path: build one
 * IntrinsicSizeRequest per measurable, pack the given size into constraints with
 * BaseUtils.createConstraintsWithFlags, run the measurer, and read one dimension of its result.
 * The unit helpers convert between Sp, Dp and pixel values through a Density, switching to a
 * nonlinear FontScaleCurve once the font scale reaches 1.03. mapLevelToId and unmapLevelToId are
 * inverse tables over ids 1 to 12.
 */
package app.support;

import android.content.ContentProviderClient;
import android.content.res.TypedArray;
import android.drm.DrmManagerClient;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.lazy.layout.LazyLayoutAnimateItemElement;
import androidx.datastore.preferences.protobuf.m1_2;

import app.core.SpringDefaults;
import app.core.SpringSpec;
import app.core.SpringSpecs;

import dimension.PackedFloatPair;

import unit.Density;
import unit.DpOffsetPacked;
import unit.TextUnitHolder;
import unit.TextUnitUtils;
import unit.UnitTypes;

import fontscale.FontScaleConverter;
import fontscale.FontScaleCurve;

import app.ui.actions.LazyItemScope;
import app.ui.actions.NavigationDestination;
import app.ui.actions.NavigationTarget;

import com.google.android.gms.internal.measurement.f5_2;
import com.google.android.gms.internal.measurement.h_2;
import com.google.android.gms.internal.measurement.j_2;
import com.google.android.gms.internal.measurement.n_2;
import com.google.android.gms.internal.measurement.z4_2;
import com.google.crypto.tink.shaded.protobuf.k_2;

import layout.IntrinsicDensityScope;
import layout.IntrinsicSizeRequest;
import layout.MeasureContext;
import layout.Measurable;
import layout.RowIntrinsicMeasureBlock;
import layout.RowIntrinsicMeasurer;

import logging.Logger;

import node.ColumnIntrinsicMeasurer;
import node.LayoutDensityScope;

import modifier.CombinedModifier;
import modifier.ComposeEmptyModifier;
import modifier.ComposeModifier;

import strings.StringFormat;

import functions.Function3;

import concurrent.ExecutorUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import evaluation.EvaluationContext;

import geometry.PackedOffsets;

import descriptor.DescriptorFactory;

import ssl.socket.CoroutineUtil;

import app.utils.BaseUtils;

import component.ComponentProvider;

/**
 * Holds no instance state; every member is a static method.
 */
public abstract class CommonUtils {
   /**
    * Appends value then suffix to the caller's builder, which is mutated, and returns the
    * builder's whole contents rather than only the appended part; a builder holding "id=" with 42
    * and "ms" yields "id=42ms".
    */
   public static String appendLongAndString(long value, String suffix, StringBuilder builder) {
      builder.append(value);
      builder.append(suffix);
      return builder.toString();
   }

   /**
    * Same pattern with an int and a char: a builder holding "a" with 5 and 'x' yields "a5x".
    */
   public static String appendIntAndChar(StringBuilder builder, int value, char suffix) {
      builder.append(value);
      builder.append(suffix);
      return builder.toString();
   }

   /**
    * Appends first then second and returns everything the builder now holds.
    */
   public static String appendTwoStrings(StringBuilder builder, String first, String second) {
      builder.append(first);
      builder.append(second);
      return builder.toString();
   }

   /**
    * Seeds a fresh builder with first, so no caller builder is touched; first must not be null,
    * since new StringBuilder(null) throws NullPointerException.
    */
   public static StringBuilder newStringBuilder(String first, String second, String third) {
      return new StringBuilder(first).append(second).append(third);
   }

   /**
    * Returns a mutable HashMap with exactly one entry, the class mapped to its provider; callers
    * may add more entries to it.
    */
   public static HashMap singletonMap(Class key, ComponentProvider provider) {
      HashMap map = new HashMap();
      map.put(key, provider);
      return map;
   }

   /**
    * Copies before wrapping, so later changes to the source map do not show through the returned
    * view, and writes through the view throw UnsupportedOperationException.
    */
   public static Map unmodifiableCopy(HashMap map) {
      return Collections.unmodifiableMap(new HashMap(map));
   }

   /**
    * Releases a resource with the call its type needs: close, executor shutdown through
    * ExecutorUtils, recycle or release. Any exception from close propagates to the caller.
    */
   public static void closeResource(AutoCloseable resource) throws Exception {
      boolean isCloseable = resource instanceof AutoCloseable;
      if (isCloseable) {
         resource.close();
      } else if (resource instanceof ExecutorService) {
         ExecutorUtils.shutdown((ExecutorService)resource);
      } else if (resource instanceof TypedArray) {
         ((TypedArray)resource).recycle();
      } else if (resource instanceof MediaMetadataRetriever) {
         ((MediaMetadataRetriever)resource).release();
      } else if (resource instanceof MediaDrm) {
         ((MediaDrm)resource).release();
      } else if (resource instanceof DrmManagerClient) {
         ((DrmManagerClient)resource).release();
      } else if (resource instanceof ContentProviderClient) {
         ((ContentProviderClient)resource).release();
      } else {
         // Reached when no branch matched, which includes a null resource, because instanceof is
         // false for null.
         Logger.unsupported();
      }

   }

   /**
    * Adds first and second to the value k_2.h returns for tag; the sum is plain int arithmetic and
    * wraps silently on overflow.
    */
   public static int hashSum3(int tag, int first, int second) {
      return k_2.h(tag) + first + second;
   }

   /**
    * Same as hashSum3 but with k_2.i and a third addend.
    */
   public static int hashSum4(int tag, int first, int second, int third) {
      return k_2.i(tag) + first + second + third;
   }

   /**
    * Maps status codes 1 to 12 to their constant names, for example 4 gives "ANDROID_TOO_OLD" and
    * 12 gives "MISSING_SGTM_SERVER_URL".
    */
   public static String clientUploadStatusName(int status) {
      String name;
      switch(status) {
      case 1:
         name = "CLIENT_UPLOAD_ELIGIBILITY_UNKNOWN";
         break;
      case 2:
         name = "CLIENT_UPLOAD_ELIGIBLE";
         break;
      case 3:
         name = "MEASUREMENT_SERVICE_NOT_ENABLED";
         break;
      case 4:
         name = "ANDROID_TOO_OLD";
         break;
      case 5:
         name = "NON_PLAY_MODE";
         break;
      case 6:
         name = "SDK_TOO_OLD";
         break;
      case 7:
         name = "MISSING_JOB_SCHEDULER";
         break;
      case 8:
         name = "NOT_ENABLED_IN_MANIFEST";
         break;
      case 9:
         name = "CLIENT_FLAG_OFF";
         break;
      case 10:
         name = "SERVICE_FLAG_OFF";
         break;
      case 11:
         name = "PINNED_TO_SERVICE_UPLOAD";
         break;
      case 12:
         name = "MISSING_SGTM_SERVER_URL";
         break;
      default:
         // Code 0 and any code above 12 end here, and throwing null raises a NullPointerException.
         throw null;
      }

      return name;
   }

   /**
    * Maps states 1 to 5 to names, for example 2 gives "LookaheadMeasuring"; every other value
    * returns the four-letter string "null", not a null reference, so callers can print it
    * directly.
    */
   public static String lookaheadStateName(int state) {
      String name;
      if (state != 1) {
         if (state != 2) {
            if (state != 3) {
               if (state != 4) {
                  if (state != 5) {
                     name = "null";
                  } else {
                     name = "Idle";
                  }
               } else {
                  name = "LookaheadLayingOut";
               }
            } else {
               name = "LayingOut";
            }
         } else {
            name = "LookaheadMeasuring";
         }
      } else {
         name = "Measuring";
      }

      return name;
   }

   /**
    * Builds a weight modifier with weight 1 and fill true, the second LayoutWeightElement
    * argument.
    */
   public static ComposeModifier weightOneModifier() {
      LayoutWeightElement modifier;
      if (1.0F > 0.0F) {
         modifier = new LayoutWeightElement(1.0F, true);
      } else {
         Logger.invalidArgument("invalid weight 1.0; must be greater than zero");
         modifier = null;
      }

      return modifier;
   }

   /**
    * Chains the same weight-1 element after the given modifier with then, so it follows every
    * element the modifier already holds.
    */
   public static ComposeModifier applyWeightOne(ComposeModifier modifier) {
      Object result;
      if (1.0F > 0.0F) {
         result = modifier.then(new LayoutWeightElement(1.0F, true));
      } else {
         Logger.invalidArgument("invalid weight 1.0; must be greater than zero");
         result = null;
      }

      return (ComposeModifier)result;
   }

   /**
    * Resolves and calls the member named call.t: when scope.j(call.t) is true, the value from
    * scope.c(call.t) is invoked through a(context, args) if it is an h_2, and any other value logs
    * that the name is not a function and yields null.
    */
   public static n_2 invokeObjectFunction(j_2 scope, com.google.android.gms.internal.measurement.q call, EvaluationContext context, ArrayList args) {
      Object result;
      if (scope.j(call.t)) {
         n_2 function = scope.c(call.t);
         if (function instanceof h_2) {
            result = ((h_2)function).a(context, args);
         } else {
            Logger.invalidArgument(StringFormat.concat(call.t, " is not a function"));
            result = null;
         }
      } else {
         // Without that match only the name hasOwnProperty is handled; any other name logs an
         // error and returns null at once.
         if (!"hasOwnProperty".equals(call.t)) {
            Logger.invalidArgument(StringFormat.join("Object has no function ", call.t));
            return null;
         }

         // m1_2.D receives the name, the count 1 and the argument list before args.get(0) is read
         // below.
         m1_2.D("hasOwnProperty", 1, args);
         // The first argument is evaluated through the context's evaluator, its o() result is
         // tested with scope.j, and the outcome is returned as n_2.l when true and n_2.m when
         // false.
         if (scope.j(((com.google.android.gms.internal.measurement.t_2)context.evaluator).c(context, (n_2)args.get(0)).o())) {
            result = n_2.l;
         } else {
            result = n_2.m;
         }
      }

      return (n_2)result;
   }

   /**
    * Wraps one measurable in a request, packs size into the first constraint slot with flag 13,
    * measures, and returns the height of the result.
    */
   public static int rowMinIntrinsicWidth(RowIntrinsicMeasurer measurer, LayoutDensityScope scope, Measurable measurable, int size) {
      IntrinsicSizeRequest request = new IntrinsicSizeRequest(measurable, 2, 2, 1);
      long constraints = BaseUtils.createConstraintsWithFlags(size, 0, 13);
      return measurer.measure(new MeasureContext(scope, scope.getLayoutDirection()), request, constraints).getHeight();
   }

   /**
    * List form of rowMinIntrinsicWidth: one request per measurable, each with last argument 0
    * instead of 1, all measured against one shared constraint value; an empty list sends an empty
    * request list to the block.
    */
   public static int rowMinIntrinsicWidthList(RowIntrinsicMeasureBlock block, IntrinsicDensityScope scope, List measurables, int size) {
      ArrayList requests = new ArrayList(measurables.size());
      int count = measurables.size();

      for(int index = 0; index < count; ++index) {
         Measurable measurable = (Measurable)measurables.get(index);
         requests.add(new IntrinsicSizeRequest(measurable, 2, 2, 0));
      }

      long constraints = BaseUtils.createConstraintsWithFlags(size, 0, 13);
      return block.measure(new MeasureContext(scope, scope.getLayoutDirection()), requests, constraints).getHeight();
   }

   /**
    * Identical to rowMinIntrinsicWidth except for the measurer type and a last request argument of
    * 2.
    */
   public static int columnMinIntrinsicWidth(ColumnIntrinsicMeasurer measurer, IntrinsicDensityScope scope, Measurable measurable, int size) {
      IntrinsicSizeRequest request = new IntrinsicSizeRequest(measurable, 2, 2, 2);
      long constraints = BaseUtils.createConstraintsWithFlags(size, 0, 13);
      return measurer.measure(new MeasureContext(scope, scope.getLayoutDirection()), request, constraints).getHeight();
   }

   /**
    * The height variants swap the packing: size goes into the second constraint slot with flag 7,
    * and the result's width is returned instead of its height.
    */
   public static int rowMinIntrinsicHeight(RowIntrinsicMeasurer measurer, LayoutDensityScope scope, Measurable measurable, int size) {
      IntrinsicSizeRequest request = new IntrinsicSizeRequest(measurable, 2, 1, 1);
      long constraints = BaseUtils.createConstraintsWithFlags(0, size, 7);
      return measurer.measure(new MeasureContext(scope, scope.getLayoutDirection()), request, constraints).getWidth();
   }

   /**
    * List form of rowMinIntrinsicHeight, building one request per measurable with last argument 0.
    */
   public static int rowMinIntrinsicHeightList(RowIntrinsicMeasureBlock block, IntrinsicDensityScope scope, List measurables, int size) {
      ArrayList requests = new ArrayList(measurables.size());
      int count = measurables.size();

      for(int index = 0; index < count; ++index) {
         Measurable measurable = (Measurable)measurables.get(index);
         requests.add(new IntrinsicSizeRequest(measurable, 2, 1, 0));
      }

      long constraints = BaseUtils.createConstraintsWithFlags(0, size, 7);
      return block.measure(new MeasureContext(scope, scope.getLayoutDirection()), requests, constraints).getWidth();
   }

   /**
    * Column counterpart of rowMinIntrinsicHeight, differing only in a last request argument of 2.
    */
   public static int columnMinIntrinsicHeight(ColumnIntrinsicMeasurer measurer, IntrinsicDensityScope scope, Measurable measurable, int size) {
      IntrinsicSizeRequest request = new IntrinsicSizeRequest(measurable, 2, 1, 2);
      long constraints = BaseUtils.createConstraintsWithFlags(0, size, 7);
      return measurer.measure(new MeasureContext(scope, scope.getLayoutDirection()), request, constraints).getWidth();
   }

   /**
    * The max variants differ from the min ones only in the request's second argument, 1 instead of
    * 2; constraint packing and the returned dimension follow the same width pattern.
    */
   public static int rowMaxIntrinsicWidth(RowIntrinsicMeasurer measurer, LayoutDensityScope scope, Measurable measurable, int size) {
      IntrinsicSizeRequest request = new IntrinsicSizeRequest(measurable, 1, 2, 1);
      long constraints = BaseUtils.createConstraintsWithFlags(size, 0, 13);
      return measurer.measure(new MeasureContext(scope, scope.getLayoutDirection()), request, constraints).getHeight();
   }

   /**
    * List form of rowMaxIntrinsicWidth, again with last request argument 0 and one shared
    * constraint value.
    */
   public static int rowMaxIntrinsicWidthList(RowIntrinsicMeasureBlock block, IntrinsicDensityScope scope, List measurables, int size) {
      ArrayList requests = new ArrayList(measurables.size());
      int count = measurables.size();

      for(int index = 0; index < count; ++index) {
         Measurable measurable = (Measurable)measurables.get(index);
         requests.add(new IntrinsicSizeRequest(measurable, 1, 2, 0));
      }

      long constraints = BaseUtils.createConstraintsWithFlags(size, 0, 13);
      return block.measure(new MeasureContext(scope, scope.getLayoutDirection()), requests, constraints).getHeight();
   }

   /**
    * Column counterpart of rowMaxIntrinsicWidth, with last request argument 2.
    */
   public static int columnMaxIntrinsicWidth(ColumnIntrinsicMeasurer measurer, IntrinsicDensityScope scope, Measurable measurable, int size) {
      IntrinsicSizeRequest request = new IntrinsicSizeRequest(measurable, 1, 2, 2);
      long constraints = BaseUtils.createConstraintsWithFlags(size, 0, 13);
      return measurer.measure(new MeasureContext(scope, scope.getLayoutDirection()), request, constraints).getHeight();
   }

   /**
    * Uses 1 for both the second and third request arguments, with the height-style packing and
    * width result.
    */
   public static int rowMaxIntrinsicHeight(RowIntrinsicMeasurer measurer, LayoutDensityScope scope, Measurable measurable, int size) {
      IntrinsicSizeRequest request = new IntrinsicSizeRequest(measurable, 1, 1, 1);
      long constraints = BaseUtils.createConstraintsWithFlags(0, size, 7);
      return measurer.measure(new MeasureContext(scope, scope.getLayoutDirection()), request, constraints).getWidth();
   }

   /**
    * List form of rowMaxIntrinsicHeight, building one request per measurable.
    */
   public static int rowMaxIntrinsicHeightList(RowIntrinsicMeasureBlock block, IntrinsicDensityScope scope, List measurables, int size) {
      ArrayList requests = new ArrayList(measurables.size());
      int count = measurables.size();

      for(int index = 0; index < count; ++index) {
         Measurable measurable = (Measurable)measurables.get(index);
         requests.add(new IntrinsicSizeRequest(measurable, 1, 1, 0));
      }

      long constraints = BaseUtils.createConstraintsWithFlags(0, size, 7);
      return block.measure(new MeasureContext(scope, scope.getLayoutDirection()), requests, constraints).getWidth();
   }

   /**
    * Column counterpart of rowMaxIntrinsicHeight, with last request argument 2.
    */
   public static int columnMaxIntrinsicHeight(ColumnIntrinsicMeasurer measurer, IntrinsicDensityScope scope, Measurable measurable, int size) {
      IntrinsicSizeRequest request = new IntrinsicSizeRequest(measurable, 1, 1, 2);
      long constraints = BaseUtils.createConstraintsWithFlags(0, size, 7);
      return measurer.measure(new MeasureContext(scope, scope.getLayoutDirection()), request, constraints).getWidth();
   }

   /**
    * Converts value to pixels through density and rounds to the nearest int; Math.round rounds
    * halves upward, so 2.5 gives 3 and -2.5 gives -2.
    */
   public static int toPxRounded(Density density, float value) {
      value = density.toPx(value);
      int result;
      // Both infinities map to Integer.MAX_VALUE because isInfinite is true for either sign, while
      // NaN skips this branch and Math.round turns it into 0.
      if (Float.isInfinite(value)) {
         result = Integer.MAX_VALUE;
      } else {
         result = Math.round(value);
      }

      return result;
   }

   /**
    * When second is the empty modifier, first comes back as the same instance with no wrapper; an
    * empty first is still wrapped.
    */
   public static ComposeModifier combineModifiers(ComposeModifier first, ComposeModifier second) {
      if (second != ComposeEmptyModifier.INSTANCE) {
         first = new CombinedModifier(first, second);
      }

      return first;
   }

   /**
    * Scales the Sp value by the font scale, linearly below 1.03, so 16 at scale 1.0 gives 16.
    */
   public static float spToPx(long textUnit, Density density) {
      float result;
      // 4294967296L is the packed Sp unit type.
      if (UnitTypes.isEqual(TextUnitUtils.getType(textUnit), 4294967296L)) {
         float[] fontScales = FontScaleConverter.FONT_SCALES;
         float fontScale = density.getFontScale();
         // From 1.03 up, the nonlinear curve from FontScaleConverter.forScale is used when one
         // exists, and plain multiplication is the fallback without one.
         if (fontScale >= 1.03F) {
            FontScaleCurve curve = FontScaleConverter.forScale(density.getFontScale());
            result = TextUnitUtils.getValue(textUnit);
            if (curve != null) {
               result = curve.convertSpToDp(result);
            } else {
               result *= density.getFontScale();
            }
         } else {
            result = TextUnitUtils.getValue(textUnit) * density.getFontScale();
         }
      } else {
         // Any unit other than Sp logs an invalid state and returns 0.
         Logger.invalidState("Only Sp can convert to Px");
         result = 0.0F;
      }

      return result;
   }

   /**
    * Converts each packed component with density.pxToDp and repacks the two results with
    * PackedFloatPair.pack.
    */
   public static long spOffsetToPxOffset(long size, Density density) {
      // 9205357640488583168L is the unspecified value and is passed through unchanged.
      if (size != 9205357640488583168L) {
         size = PackedFloatPair.pack(density.pxToDp(PackedOffsets.getX(size)), density.pxToDp(PackedOffsets.getY(size)));
      } else {
         size = 9205357640488583168L;
      }

      return size;
   }

   /**
    * Converts in two steps, spToDp then toPx, so both the font scale and the density apply.
    */
   public static float spToPxFloat(long textUnit, Density density) {
      float result;
      if (UnitTypes.isEqual(TextUnitUtils.getType(textUnit), 4294967296L)) {
         result = density.toPx(density.spToDp(textUnit));
      } else {
         Logger.invalidState("Only Sp can convert to Px");
         result = 0.0F;
      }

      return result;
   }

   /**
    * Converts each component with density.toPx and packs the pair through
    * DescriptorFactory.create; the unspecified value passes through as in spOffsetToPxOffset.
    */
   public static long dpOffsetToOffset(long size, Density density) {
      if (size != 9205357640488583168L) {
         size = DescriptorFactory.create(density.toPx(DpOffsetPacked.getX(size)), density.toPx(DpOffsetPacked.getY(size)));
      } else {
         size = 9205357640488583168L;
      }

      return size;
   }

   /**
    * Inverse of the scaling in spToPx: below font scale 1.03 the value is divided by the scale, so
    * 9 at scale 0.9 gives 10; from 1.03 up the curve's convertDpToSp is used when one exists.
    */
   public static long pxToSp(Density density, float value) {
      float[] fontScales = FontScaleConverter.FONT_SCALES;
      float scaled = density.getFontScale();
      if (scaled >= 1.03F) {
         FontScaleCurve curve = FontScaleConverter.forScale(density.getFontScale());
         if (curve != null) {
            scaled = curve.convertDpToSp(value);
         } else {
            scaled = value / density.getFontScale();
         }
      } else {
         scaled = value / density.getFontScale();
      }

      // f5_2.C packs the scaled value together with the Sp unit type.
      return f5_2.C(scaled, 4294967296L);
   }

   /**
    * Maps levels 0 to 8 to ids 1 to 9 and levels 20 to 22 to ids 10 to 12, so 21 gives 11; any
    * other level gives 0, which unmapLevelToId rejects.
    */
   public static int mapLevelToId(int level) {
      byte id;
      switch(level) {
      case 0:
         id = 1;
         break;
      case 1:
         id = 2;
         break;
      case 2:
         id = 3;
         break;
      case 3:
         id = 4;
         break;
      case 4:
         id = 5;
         break;
      case 5:
         id = 6;
         break;
      case 6:
         id = 7;
         break;
      case 7:
         id = 8;
         break;
      case 8:
         id = 9;
         break;
      default:
         // Only levels outside 0 to 8 reach this second switch.
         switch(level) {
         case 20:
            id = 10;
            break;
         case 21:
            id = 11;
            break;
         case 22:
            id = 12;
            break;
         default:
            id = 0;
         }
      }

      return id;
   }

   /**
    * Bit 1 of flags enables the first spring spec and bit 4 the third; a cleared bit passes null
    * for that slot, while the middle spec is always built.
    */
   public static ComposeModifier animateItemModifier(LazyItemScope scope, int flags) {
      SpringSpec fadeInSpec = (flags & 1) != 0 ? SpringSpecs.spring(400.0F, 5, null) : null;
      Object defaults = SpringDefaults.DEFAULTS;
      long offset = CoroutineUtil.packInts(1, 1);
      // This spring alone is given a value: a TextUnitHolder around the pair packed from 1 and 1.
      SpringSpec placementSpec = SpringSpecs.spring(400.0F, 1, new TextUnitHolder(offset));
      SpringSpec fadeOutSpec = (flags & 4) != 0 ? SpringSpecs.spring(400.0F, 5, null) : null;
      return new LazyLayoutAnimateItemElement(fadeInSpec, placementSpec, fadeOutSpec);
   }

   /**
    * Inverse of mapLevelToId for ids 1 to 12, so 10 gives 20 and 1 gives 0.
    */
   public static int unmapLevelToId(int id) {
      byte level;
      switch(id) {
      case 1:
         level = 0;
         break;
      case 2:
         level = 1;
         break;
      case 3:
         level = 2;
         break;
      case 4:
         level = 3;
         break;
      case 5:
         level = 4;
         break;
      case 6:
         level = 5;
         break;
      case 7:
         level = 6;
         break;
      case 8:
         level = 7;
         break;
      case 9:
         level = 8;
         break;
      case 10:
         level = 20;
         break;
      case 11:
         level = 21;
         break;
      case 12:
         level = 22;
         break;
      default:
         // Id 0 and every other unmapped id throw a NullPointerException, so values from
         // mapLevelToId's fallback cannot round-trip.
         throw null;
      }

      return level;
   }

   /**
    * When bit 1 of flags is set, the key argument is discarded and null is passed instead; target
    * must be a NavigationDestination, or the cast throws ClassCastException.
    */
   public static void navigateWithKey(NavigationTarget target, String key, Function3 content, int flags) {
      if ((flags & 1) != 0) {
         key = null;
      }

      ((NavigationDestination)target).navigate(key, null, content);
   }

   /**
    * Adds the two addends to z4_2.r(tag) with wrapping int arithmetic.
    */
   public static int sumIds3(int tag, int first, int second) {
      return z4_2.r(tag) + first + second;
   }

   /**
    * Same as sumIds3 with a third addend, also built on z4_2.r.
    */
   public static int sumIds4(int tag, int first, int second, int third) {
      return z4_2.r(tag) + first + second + third;
   }

   /**
    * Unlike the other append helpers, the string goes in before the number: a builder holding "x"
    * with 7 and "n=" yields "xn=7".
    */
   public static String appendIntAndString(int value, String prefix, StringBuilder builder) {
      builder.append(prefix);
      builder.append(value);
      return builder.toString();
   }
}
