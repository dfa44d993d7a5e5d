/*
 * Keeps one shared JDBC connection to the sudokus database behind a single instance that is
 * created on the first getAgente call. Both getAgente and getDB reopen the connection when it
 * reports closed, so a caller that asks getDB for the connection gets a reopened one after a
 * close.
 */
package sudoku.server.persistencia;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Singleton
 */
public class Agente {
	protected static Agente mInstancia    = null;
	protected Connection    mBD;
	protected String        mURL          = "jdbc:microsoft:sqlserver://127.0.0.1:1433;DatabaseName=sudokus";
    private int mContador;
	/**
	 * @throws SQLException
	 */
	protected Agente() throws SQLException {
		try {
			Class.forName("com.microsoft.jdbc.sqlserver.SQLServerDriver");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			System.exit(0);
		}
		// The connection is opened in the constructor, so a failed login surfaces as an
		// SQLException from the first getAgente call.
		mBD = DriverManager.getConnection(mURL, "sudoku", "");		
	}

	/**
	 * @return instancia de Agente
	 * @throws SQLException
	 */
	static public Agente getAgente() throws SQLException { 
		if (mInstancia == null)
			mInstancia = new Agente();
		if(mInstancia.mBD.isClosed()){
			mInstancia.mBD = DriverManager.getConnection(mInstancia.mURL, "sudoku", "");
		}
		return mInstancia;
	}
    
	/**
	 * @return la conexion con la base de datos
	 * @throws SQLException
	 */
	public Connection getDB() throws SQLException {
		if(mBD.isClosed()){
			mBD = DriverManager.getConnection(mURL, "sudoku", "");
		}		
		return mBD;
	}

}
