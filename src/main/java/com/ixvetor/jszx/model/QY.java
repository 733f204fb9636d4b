/*
 * Plain mutable record of one player's result in a round: member name, total strokes, handicap,
 * group, tee, two rankings, holes won and several identifiers. Every value, counts and rankings
 * included, is kept as a string and returned exactly as set, so parsing and validation happen
 * elsewhere.
 */
package com.ixvetor.jszx.model;

/**
 * 球员成绩
 */
public class QY {

    private String memberName;   //会员名称
    private String playerScoringUnid;
    /**
     * Total strokes and handicap are strings, so any arithmetic between them, say with 85 and 12,
     * needs both parsed first. A getter returns null if its field was never set.
     */
    private String playersGradePlayerGrade;    //  总杆数
    private String playersGradePlayerHandicaps;  //差点
    private String playersGradePlayerUnid;  //球手ID
    private String playersGradeTeam;     //   组
    private String playersGradeTee;  //哪个发球台
    /**
     * The two rankings are separate fields, so a player can hold a different position in each.
     * Both are text, so ordering players by them needs numeric parsing, because string order puts
     * 10 before 9.
     */
    private String playersGradeTotalRanking1;   //个人赛排名
    private String playersGradeTotalRanking2;    //差点赛排名
    private String playersGradeUnid;
    /**
     * Holes won is stored as text, so a value such as 3 is not checked against any hole count.
     */
    private String playersGradeWinHoles; //赢的洞
    /**
     * Held as one string rather than a collection, so any per-entry structure inside it is left to
     * the caller to parse.
     */
    private String playersholes;

    public String getMemberName() {
        return memberName;
    }

    public String getPlayerScoringUnid() {
        return playerScoringUnid;
    }

    public String getPlayersGradePlayerGrade() {
        return playersGradePlayerGrade;
    }

    public String getPlayersGradePlayerHandicaps() {
        return playersGradePlayerHandicaps;
    }

    public String getPlayersGradePlayerUnid() {
        return playersGradePlayerUnid;
    }

    public String getPlayersGradeTeam() {
        return playersGradeTeam;
    }

    public String getPlayersGradeTee() {
        return playersGradeTee;
    }

    public String getPlayersGradeTotalRanking1() {
        return playersGradeTotalRanking1;
    }

    public String getPlayersGradeTotalRanking2() {
        return playersGradeTotalRanking2;
    }

    public String getPlayersGradeUnid() {
        return playersGradeUnid;
    }

    public String getPlayersGradeWinHoles() {
        return playersGradeWinHoles;
    }

    public String getPlayersholes() {
        return playersholes;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setPlayerScoringUnid(String playerScoringUnid) {
        this.playerScoringUnid = playerScoringUnid;
    }

    public void setPlayersGradePlayerGrade(String playersGradePlayerGrade) {
        this.playersGradePlayerGrade = playersGradePlayerGrade;
    }

    public void setPlayersGradePlayerHandicaps(String playersGradePlayerHandicaps) {
        this.playersGradePlayerHandicaps = playersGradePlayerHandicaps;
    }

    public void setPlayersGradePlayerUnid(String playersGradePlayerUnid) {
        this.playersGradePlayerUnid = playersGradePlayerUnid;
    }

    public void setPlayersGradeTeam(String playersGradeTeam) {
        this.playersGradeTeam = playersGradeTeam;
    }

    public void setPlayersGradeTee(String playersGradeTee) {
        this.playersGradeTee = playersGradeTee;
    }

    public void setPlayersGradeTotalRanking1(String playersGradeTotalRanking1) {
        this.playersGradeTotalRanking1 = playersGradeTotalRanking1;
    }

    public void setPlayersGradeTotalRanking2(String playersGradeTotalRanking2) {
        this.playersGradeTotalRanking2 = playersGradeTotalRanking2;
    }

    public void setPlayersGradeUnid(String playersGradeUnid) {
        this.playersGradeUnid = playersGradeUnid;
    }

    public void setPlayersGradeWinHoles(String playersGradeWinHoles) {
        this.playersGradeWinHoles = playersGradeWinHoles;
    }

    public void setPlayersholes(String playersholes) {
        this.playersholes = playersholes;
    }
}
