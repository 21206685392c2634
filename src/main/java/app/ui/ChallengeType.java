package app.ui;

/**
 * Type of challenges
 */
public enum ChallengeType {
    /**
     * Lowercase names; name() and valueOf() use them exactly as written.
     */
    standard,
    photomissions,
    photochallenge_dailies,
    dailies
}
