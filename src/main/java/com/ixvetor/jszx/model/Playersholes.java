/*
 * Plain mutable record that ties one hole of a venue to a player's score on it: the hole name and
 * id, the yardage, the par and the player's strokes, plus ids for the scoring row and the player.
 * Every value, numeric ones included, is stored as a string and passed through unchanged.
 */
package com.ixvetor.jszx.model;

/**
 * 球场的每个洞和标准杆
 */
public class Playersholes {

    /**
     * Par and the player's stroke count are both text, so a comparison such as a player grade of 5
     * against a par of 4, for one over, needs the caller to parse both. Non-numeric or null values
     * are not guarded here.
     */
    private String holeScoringPar;            //标准杆数
    private String holeScoringPlayerGrade;    //球手杆数
    private String holeScoringPlayerUnid;     //球手
    private String holeScoringUnid;           // 计分ID
    private String holeScoringYards;          // 码数
    private String playersholesHoleName;      // 洞名
    private String playersholesVenuesHoleUnid;// 洞ID

    public String getHoleScoringPar() {
        return holeScoringPar;
    }

    public String getHoleScoringPlayerGrade() {
        return holeScoringPlayerGrade;
    }

    public String getHoleScoringPlayerUnid() {
        return holeScoringPlayerUnid;
    }

    public String getHoleScoringUnid() {
        return holeScoringUnid;
    }

    public String getHoleScoringYards() {
        return holeScoringYards;
    }

    public String getPlayersholesHoleName() {
        return playersholesHoleName;
    }

    public String getPlayersholesVenuesHoleUnid() {
        return playersholesVenuesHoleUnid;
    }

    public void setHoleScoringPar(String holeScoringPar) {
        this.holeScoringPar = holeScoringPar;
    }

    public void setHoleScoringPlayerGrade(String holeScoringPlayerGrade) {
        this.holeScoringPlayerGrade = holeScoringPlayerGrade;
    }

    public void setHoleScoringPlayerUnid(String holeScoringPlayerUnid) {
        this.holeScoringPlayerUnid = holeScoringPlayerUnid;
    }

    public void setHoleScoringUnid(String holeScoringUnid) {
        this.holeScoringUnid = holeScoringUnid;
    }

    public void setHoleScoringYards(String holeScoringYards) {
        this.holeScoringYards = holeScoringYards;
    }

    public void setPlayersholesHoleName(String playersholesHoleName) {
        this.playersholesHoleName = playersholesHoleName;
    }

    public void setPlayersholesVenuesHoleUnid(String playersholesVenuesHoleUnid) {
        this.playersholesVenuesHoleUnid = playersholesVenuesHoleUnid;
    }
}
