/*
 * isTeam is true for TEAM and TEAM_ONLY; isTeamOnly is true only for TEAM_ONLY.
 */
package jalmenix.utils;

/**
 * Where a stage is kept: with the player, the player and the team, or the team alone.
 */
public enum StageTypes {
    PLAYER, TEAM, TEAM_ONLY;

    public boolean isTeam() {
        return this != PLAYER;
    }

    public boolean isTeamOnly() {
        return this == TEAM_ONLY;
    }
}
