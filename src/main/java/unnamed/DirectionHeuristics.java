/*
 * Supplies text-direction heuristics that decide whether a range of characters is right-to-left.
 * Each heuristic checks the range, then either gives a fixed or locale-based answer or asks an
 * estimator, and uses its default when the estimator finds no strong character. Estimators turn
 * Character.getDirectionality codes into the tri-state through the two static helpers: one takes
 * the first strong character, the other looks for any character of a preferred direction. The six
 * public heuristics are built once in the static block.
 */
package unnamed;

import android.support.v4.text.TextUtilsCompat;

import java.util.Locale;

public final class DirectionHeuristics {
   public static final TextDirectionHeuristicCompat LTR;
   public static final TextDirectionHeuristicCompat RTL;
   public static final TextDirectionHeuristicCompat LTR_HEURISTIC;
   public static final TextDirectionHeuristicCompat RTL_HEURISTIC;
   public static final TextDirectionHeuristicCompat LOCALE_LTR;
   public static final TextDirectionHeuristicCompat LOCALE_DEFAULT;

   // Tri-state results: 0 = right-to-left, 1 = left-to-right, 2 = unknown
   public static int directionToTriState(int direction) {
		// Character.DIRECTIONALITY_LEFT_TO_RIGHT (0) gives 1, RIGHT_TO_LEFT (1) and
		// RIGHT_TO_LEFT_ARABIC (2) give 0, and every other class, weak or neutral, gives 2.
		switch (direction) {
		case 0:
			return 1;
		case 1:
			return 0;
		case 2:
			return 0;
		default:
			return 2;
		}
	}
   
    
   /**
    * Like directionToTriState, but it also counts the left-to-right embedding and override codes
    * (14, 15) as 1 and the right-to-left ones (16, 17) as 0.
    */
   public static int triStateFromDirectionality(int directionality) {
		switch (directionality) {
		case 0:
			return 1;
		case 1:
			return 0;
		case 2:
			return 0;
		case 14:
			return 1;
		case 15:
			return 1;
		case 16:
			return 0;
		case 17:
			return 0;
		}

		return 2;
	}

   /**
    * Has no estimator, so it ignores the text and answers only from the default locale's layout
    * direction.
    */
   private static class LocaleIsRtl extends AbstractDirection {
      public static final LocaleIsRtl INSTANCE = new LocaleIsRtl();

      @Override
      public boolean getDefaultDirection() {
         return TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == 1;
      }

      public LocaleIsRtl() {
         super(null);
      }

   }

   /**
    * Returns isRtlValue on its own when the estimator is null, and otherwise only when the
    * estimator reports no strong direction.
    */
   private static class FixedDirection extends AbstractDirection {
      public final boolean isRtlValue;

      @Override
      public boolean getDefaultDirection() {
         return this.isRtlValue;
      }

      public FixedDirection(DirectionalityEstimator estimator, boolean isRtlValue) {
   
         super(estimator);
         this.isRtlValue = isRtlValue;
      }

   }

   private abstract static class AbstractDirection implements TextDirectionHeuristicCompat {
      public final DirectionalityEstimator estimator;

      @Override
      public boolean isRtl(CharSequence string, int start, int count) {
         // Requires start + count <= length; writing it as a subtraction avoids int overflow. For
         // example, length 5, start 3, count 3 gives 5 - 3 = 2 < 3 and throws.
         if (string == null || start < 0 || count < 0 || string.length() - count < start) {
            throw new IllegalArgumentException();
         }

         if (this.estimator == null) {
            return this.getDefaultDirection();
         } else {
            return this.checkDirection(string, start, count);
         }
      }

      /**
       * The estimator gives 0 for right-to-left and 1 for left-to-right; any other result, such as
       * 2 for an empty or all-neutral range, falls back to getDefaultDirection.
       */
      public final boolean checkDirection(CharSequence string, int start, int count) {
         int result = this.estimator.determineDirection(string, start, count);

         boolean isRtl;
         switch(result) {
         case 0:
            isRtl = true;
            break;
         case 1:
            isRtl = false;
            break;
         default:
            isRtl = this.getDefaultDirection();
         }

         return isRtl;
      }

      public abstract boolean getDefaultDirection();

      public AbstractDirection(DirectionalityEstimator estimator) {
      
         super();
         this.estimator = estimator;
      }

   }

   /**
    * Looks for any character of one preferred direction: with defaultRtl true, one right-to-left
    * character is enough to give 0.
    */
   private static class RtlFirstEstimator implements DirectionalityEstimator {
      public static final RtlFirstEstimator INSTANCE_RTL = new RtlFirstEstimator(true);
      public static final RtlFirstEstimator INSTANCE_LTR = new RtlFirstEstimator(false);
      public final boolean defaultRtl;

      @Override
      public int determineDirection(CharSequence string, int start, int count) {
         boolean foundStrong = false;

         for(int i = start; i < start + count; ++i) {
            int dirState = DirectionHeuristics.directionToTriState(Character.getDirectionality(string.charAt(i)));
            if (dirState != 0) {
               if (dirState != 1) {
                  continue;
               }
               // A character of the preferred direction returns at once; a strong character of the
               // other direction only sets foundStrong and the scan goes on.
               if (!this.defaultRtl) {
                  return 1;
               }
            } else if (this.defaultRtl) {
               return 0;
            }

            foundStrong = true;
         }

         int direction;
         // With INSTANCE_RTL, "ab" has only left-to-right characters, so the loop ends with
         // foundStrong true and the result is 1; no strong characters at all give 2.
         if (foundStrong) {
            direction = this.defaultRtl ? 1 : 0;
         } else {
            direction = 2;
         }

         return direction;
      }

      public RtlFirstEstimator(boolean defaultRtl) {
	
         super();
         this.defaultRtl = defaultRtl;
      }
   }

   private static class NeutralEstimator implements DirectionalityEstimator {
      public static final NeutralEstimator INSTANCE = new NeutralEstimator();

      @Override
      public int determineDirection(CharSequence string, int start, int count) {
         int dirState = 2;

         // Stops at the first character that maps to 0 or 1; for "12a" the digits give 2 and the
         // letter gives 1, so the result is 1.
         for(int i = start; i < start + count && dirState == 2; ++i) {
            dirState = DirectionHeuristics.triStateFromDirectionality(Character.getDirectionality(string.charAt(i)));
         }

         return dirState;
      }

      public NeutralEstimator() {
   
      }
   }

   private interface DirectionalityEstimator {
      int determineDirection(CharSequence string, int start, int count);
   }


   static {
    
      LTR = new FixedDirection(null, false);
      RTL = new FixedDirection(null, true);
      LTR_HEURISTIC = new FixedDirection(NeutralEstimator.INSTANCE, false);
      RTL_HEURISTIC = new FixedDirection(NeutralEstimator.INSTANCE, true);
      // Built on INSTANCE_RTL, so any right-to-left character makes this heuristic report
      // right-to-left, and text without strong characters reports left-to-right.
      LOCALE_LTR = new FixedDirection(RtlFirstEstimator.INSTANCE_RTL, false);
      LOCALE_DEFAULT = LocaleIsRtl.INSTANCE;
   }
}
