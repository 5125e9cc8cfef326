/*
 * Rebuilds every online player's sidebar on each call, under a shared title; MainTest expects the
 * call to come from a task that repeats every 100 ticks.
 */
package talrotor.barberianscore.ScoreBoard;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

public class BScoreBoard {
	
	public static String Title = ChatColor.GOLD + "Barberians";
	
	/**
	 * Gives each online player a new sidebar with the number of players online.
	 */
	public static void updateScoreboars(){
		for(Player p : Bukkit.getOnlinePlayers()){
			Scoreboard Board = Bukkit.getScoreboardManager().getNewScoreboard();
			Objective Sidebar = Board.registerNewObjective("BScoreBoard", "dummy");
			Sidebar.setDisplayName(Title);
			Sidebar.setDisplaySlot(DisplaySlot.SIDEBAR);
			// The count lives in the line's text, not its score. For example, two players give the
			// line "Jogadores: 2" with score 1, and a fresh board each call discards the old line.
			Sidebar.getScore("Jogadores: " + Bukkit.getOnlinePlayers().size()).setScore(1);
			p.setScoreboard(Board);
		}
	}
	
}
