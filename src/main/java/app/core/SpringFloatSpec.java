/*
 * Spring-based float spec. The constructor checks the damping ratio and stiffness and stores them
 * in one solver. Value and velocity each come from a single solver step at whole milliseconds.
 * Duration is estimated in closed form for each damping regime and then refined by Newton
 * iterations. getValueAt and getVelocityAt both set the solver's final position before they step,
 * so the solver is mutable state shared by every call on this spec.
 */
package app.core;

/**
 * [FloatAnimationSpec] backed by a [SpringSolver].
 */
public final class SpringFloatSpec implements FloatAnimationSpec {
    public final float visibilityThreshold;
    public final SpringSolver solver;

    public SpringFloatSpec(float dampingRatio, float stiffness, float visibilityThreshold) {
        this.visibilityThreshold = visibilityThreshold;
        SpringSolver solver = new SpringSolver();
        // The defaults here (final position 1, frequency sqrt(50), ratio 1) are replaced below
        // once both arguments pass their checks.
        solver.finalPosition = 1f;
        solver.naturalFrequency = Math.sqrt(50.0);
        solver.dampingRatio = 1f;
        // A ratio of zero or more is accepted; a negative ratio goes to the error branch at the
        // bottom.
        if (!(dampingRatio < 0.0f)) {
            solver.dampingRatio = dampingRatio;
            solver.initialized = false;
            // Validates the given stiffness before replacing the solver's current one
            if (stiffness > 0.0f) {
                // Natural frequency is the square root of stiffness: stiffness 400 gives 20.
                solver.naturalFrequency = Math.sqrt(stiffness);
                solver.initialized = false;
            } else {
                d7.q.n("Spring stiffness constant must be positive.");
                throw null;
            }
        } else {
            d7.q.n("Damping ratio must be non-negative");
            throw null;
        }
        this.solver = solver;
    }

    @Override
    public VectorizedAnimation vectorize(TwoWayConverter converter) {
        return new jc.t_2(this);
    }

    @Override
    public float getValueAt(long playTimeNanos, float startValue, float endValue, float startVelocity) {
        // Play time is truncated to whole milliseconds before stepping, so 1,999,999 ns counts as
        // 1 ms.
        long playTime = playTimeNanos / 1000000;
        this.solver.finalPosition = endValue;
        // The solver returns two floats packed in one long; here the high 32 bits are read as the
        // position.
        int intBits = (int) (this.solver.updateValues(startValue, startVelocity, playTime) >> 32);
        return Float.intBitsToFloat(intBits);
    }

    @Override
    public float getVelocityAt(long playTimeNanos, float startValue, float endValue, float startVelocity) {
        long playTime = playTimeNanos / 1000000;
        this.solver.finalPosition = endValue;
        // The low 32 bits of the same packed result are read as the velocity.
        int lower = (int) (this.solver.updateValues(startValue, startVelocity, playTime) & 0xFFFFFFFFL);
        return Float.intBitsToFloat(lower);
    }

    /**
     * Estimates how long the spring needs to settle within the visibility threshold.
     */
    @Override
    public long getDurationNanos(float startValue, float endValue, float initialVelocity) {
        SpringSolver solver = this.solver;
        double naturalFrequency = solver.naturalFrequency;
        // Stiffness is recovered by squaring the stored natural frequency: frequency 20 gives 400.
        float stiffness = (float) (naturalFrequency * naturalFrequency);
        float zeta = solver.dampingRatio;
        float thresholdValue = this.visibilityThreshold;
        // Displacement and velocity are measured in threshold units, so the spring has settled
        // once its magnitude reaches delta = 1: start 10, end 0, threshold 0.5 gives displacement
        // 20.
        float displacement = (startValue - endValue) / thresholdValue;
        float velocity = initialVelocity / thresholdValue;
        long durationMillis;
        if (zeta == 0.0f) {
            // Zero damping never settles, so a fixed, very large millisecond count is used;
            // multiplied by 1,000,000 below, it stays just under Long.MAX_VALUE.
            durationMillis = 9223372036854L;
        } else {
            double k = stiffness;
            double dampingRatio = zeta;
            double v0 = velocity;
            double p0 = displacement;
            double delta = 1.0f;
            // b = 2·zeta·sqrt(k) is the damping term of x'' + b·x' + k·x = 0, whose roots are (-b
            // ± sqrt(b² - 4k))/2.
            double b = dampingRatio * 2.0 * Math.sqrt(k);
            // With k = 100 and zeta = 1, b is 20 and the discriminant is 400 - 400 = 0, which is
            // the critically damped branch below.
            double discriminant = b * b - k * 4.0;
            double negB = -b;
            // Roots of the characteristic equation
            DoublePair firstRoot;
            // A negative discriminant gives a complex pair, so the square root goes into the
            // imaginary part.
            if (discriminant < 0.0) {
                firstRoot = new DoublePair(0.0, Math.sqrt(Math.abs(discriminant)));
            } else {
                firstRoot = new DoublePair(Math.sqrt(discriminant), 0.0);
            }
            // firstRoot becomes (-b + sqrt(disc))/2, the root closer to zero.
            firstRoot.real = (firstRoot.real + negB) * 0.5;
            firstRoot.imaginary *= 0.5;
            DoublePair secondRoot;
            if (discriminant < 0.0) {
                secondRoot = new DoublePair(0.0, Math.sqrt(Math.abs(discriminant)));
            } else {
                secondRoot = new DoublePair(Math.sqrt(discriminant), 0.0);
            }
            double secondReal = secondRoot.real;
            double minusOne = -1;
            double secondImaginary = secondRoot.imaginary * minusOne;
            // secondRoot becomes (-b - sqrt(disc))/2, the conjugate or more negative root.
            secondRoot.real = (secondReal * minusOne + negB) * 0.5;
            secondRoot.imaginary = secondImaginary * 0.5;
            // Starting at rest on the target takes no time.
            if (p0 == 0.0 && v0 == 0.0) {
                durationMillis = 0L;
            } else {
                // A negative start is mirrored together with its velocity, so all later math can
                // assume a positive displacement |p0|.
                if (p0 < 0.0) {
                    v0 = -v0;
                }
                double absP0 = Math.abs(p0);
                double r1 = firstRoot.real;
                // change starts at Double.MAX_VALUE, so each Newton loop below takes at least one
                // step.
                double change = Double.MAX_VALUE;
                double t;
                if (dampingRatio > 1.0) {
                    // Overdamped
                    double r2 = secondRoot.real;
                    double rootDiff = r1 - r2;
                    // c1 and c2 fit x(t) = c1·e^(r1·t) + c2·e^(r2·t) to x(0) = |p0| and x'(0) =
                    // v0.
                    double c2 = (r1 * absP0 - v0) / rootDiff;
                    double c1 = absP0 - c2;
                    // Each exponential term reaching 1 on its own gives a time estimate. The
                    // larger estimate is kept when both are finite; if t is not finite, t2 is
                    // used.
                    t = Math.log(Math.abs(delta / c1)) / r1;
                    double t2 = Math.log(Math.abs(delta / c2)) / r2;
                    if (!Double.isInfinite(t) && !Double.isNaN(t)) {
                        if (!Double.isInfinite(t2) && !Double.isNaN(t2)) {
                            t = Math.max(t, t2);
                        }
                    } else {
                        t = t2;
                    }
                    double c1r1 = c1 * r1;
                    // tInflection is the time when x'(t) = 0, found from c1·r1·e^(r1·t) =
                    // -c2·r2·e^(r2·t).
                    double tInflection = Math.log(c1r1 / (-c2 * r2)) / (r2 - r1);
                    if (!Double.isNaN(tInflection) && !(tInflection <= 0.0)) {
                        if (tInflection > 0.0) {
                            double firstTerm = Math.exp(r1 * tInflection) * c1;
                            // If the extremum stays above -1, the curve never swings past the
                            // lower threshold, so delta flips and Newton solves x(t) = 1.
                            // Otherwise Newton solves x(t) = -1.
                            if (-(Math.exp(tInflection * r2) * c2 + firstTerm) < delta) {
                                if (c2 > 0.0 && c1 < 0.0) {
                                    t = 0.0;
                                }
                                delta = -delta;
                            } else {
                                // Newton starts from the time when x''(t) = 0, solved from
                                // c1·r1²·e^(r1·t) = -c2·r2²·e^(r2·t).
                                t = Math.log(-(c2 * r2 * r2) / (c1r1 * r1)) / rootDiff;
                            }
                        } else {
                            t = Math.log(-(c2 * r2 * r2) / (c1r1 * r1)) / rootDiff;
                        }
                    } else {
                        delta = -delta;
                    }
                    double firstVelocityTerm = Math.exp(r1 * t) * c1r1;
                    double c2r2 = c2 * r2;
                    // Newton is skipped when the velocity at the current t is already under
                    // 0.0001, because each step divides by that velocity.
                    if (!(Math.abs(Math.exp(r2 * t) * c2r2 + firstVelocityTerm) < 0.0001)) {
                        // Newton iterations
                        int i = 0;
                        // Stops once a step moves t by at most 0.001 s, or after 100 steps.
                        while (change > 0.001 && i < 100) {
                            i++;
                            double exponent1 = r1 * t;
                            double term1 = Math.exp(exponent1) * c1;
                            double exponent2 = r2 * t;
                            double position = Math.exp(exponent2) * c2 + term1 + delta;
                            double derivative1 = Math.exp(exponent1) * c1r1;
                            // Newton step t - f(t)/f'(t) with f(t) = x(t) + delta and f'(t) =
                            // x'(t).
                            double next = t - position / (Math.exp(exponent2) * c2r2 + derivative1);
                            change = Math.abs(t - next);
                            t = next;
                        }
                    }
                } else if (dampingRatio < 1.0) {
                    // Underdamped
                    double b3 = (v0 - r1 * absP0) / firstRoot.imaginary;
                    // b3 fits x(t) = e^(r1·t)·(|p0|·cos ωt + b3·sin ωt), where ω is the root's
                    // imaginary part and x'(0) = v0. Settling is taken as the envelope sqrt(b3² +
                    // p0²)·e^(r1·t) falling to 1, which gives t = ln(1/amplitude)/r1; this is
                    // positive because r1 < 0.
                    t = Math.log(delta / Math.sqrt(b3 * b3 + absP0 * absP0)) / r1;
                } else {
                    // Critically damped
                    double r1p0 = r1 * absP0;
                    // Critically damped motion is x(t) = (|p0| + c2·t)·e^(r1·t), and x'(0) = v0
                    // gives c2 = v0 - r1·|p0|.
                    double c2 = v0 - r1p0;
                    t = Math.log(Math.abs(delta / absP0)) / r1;
                    double iterations;
                    // The second estimate solves |c2|·t·e^(r1·t) = 1. With u = r1·t it runs six
                    // fixed-point steps of u = ln(1/|c2|) - ln|u/r1|, then t2 = u/r1.
                    double logBase = iterations = Math.log(Math.abs(delta / c2));
                    for (int i = 0; i < 6; i++) {
                        iterations = logBase - Math.log(Math.abs(iterations / r1));
                    }
                    double t2 = iterations / r1;
                    if (!Double.isInfinite(t) && !Double.isNaN(t)) {
                        if (!Double.isInfinite(t2) && !Double.isNaN(t2)) {
                            t = Math.max(t, t2);
                        }
                    } else {
                        t = t2;
                    }
                    // tInflection is the time when x'(t) = 0, from c2 + r1·(|p0| + c2·t) = 0.
                    double tInflection = -(r1p0 + c2) / (r1 * c2);
                    double exponent = r1 * tInflection;
                    double firstTerm = Math.exp(exponent) * absP0;
                    double inflectionValue = Math.exp(exponent) * (c2 * tInflection) + firstTerm;
                    if (!Double.isNaN(tInflection) && !(tInflection <= 0.0)) {
                        if (!(tInflection > 0.0) || !(-inflectionValue < delta)) {
                            // When the extremum reaches -1 or lower, Newton starts at the time
                            // when x''(t) = 0, solved from 2·r1·c2 + r1²·(|p0| + c2·t) = 0.
                            t = -(2.0 / r1) - absP0 / c2;
                        } else {
                            if (c2 < 0.0 && absP0 > 0.0) {
                                t = 0.0;
                            }
                            delta = -delta;
                        }
                    } else {
                        delta = -delta;
                    }
                    // Newton iterations
                    int i = 0;
                    while (change > 0.001 && i < 100) {
                        i++;
                        double exponent1 = r1 * t;
                        // Newton step on f(t) = x(t) + delta, with f'(t) = e^(r1·t)·(c2·(1 + r1·t)
                        // + r1·|p0|).
                        double next = t
                                - (Math.exp(exponent1) * (c2 * t + absP0) + delta) / (Math.exp(exponent1) * ((1 + exponent1) * c2 + r1p0));
                        change = Math.abs(t - next);
                        t = next;
                    }
                }
                // Seconds are truncated to whole milliseconds: t = 0.2349 gives 234.
                durationMillis = (long) (t * 1000.0);
            }
        }
        // Converted to nanoseconds: 234 ms becomes 234,000,000.
        return durationMillis * 1000000L;
    }

    @Override
    public float getTargetValue(float startValue, float endValue, float startVelocity) {
        // The spring always comes to rest on the end value, whatever the start velocity.
        return endValue;
    }
}
