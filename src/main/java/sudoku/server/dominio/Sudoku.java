package sudoku.server.dominio;

import java.rmi.RemoteException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import sudoku.client.comunicaciones.IJugador;
import sudoku.server.persistencia.Agente;

/**
 * Cada sudoku está compuesto por 9 cuadrículas.
 * 
 * Cada cuadrícula esta compuesta por 9 números.
 * 
 *  La representación en String de un Sudoku se compone de 9 String que representan
 *  cada una de sus 9 cuadrículas.
 */
public class Sudoku {

	protected int id;
	protected Cuadricula cuadriculas[] = new Cuadricula[9];
	protected Vector jugadores;

	public Sudoku(){
		super();
		for(int i=0;i<9;i++){
			cuadriculas[i] = new Cuadricula();
		}
	}
	
	/**
	 * @param id
	 * @throws SQLException
	 */
	public Sudoku(String id) throws SQLException{
		this();		
		String SQL = "Select Numeros from Sudoku where Id=?";
		PreparedStatement p = Agente.getAgente().getDB().prepareStatement(SQL);	
		p.setInt(1,Integer.parseInt(id));
		ResultSet r = p.executeQuery();
		// With no matching row the id stays 0 and every cell keeps its initial value.
		if (r.next()){
			this.id = Integer.parseInt(id);
			String ristra = r.getString(1);
			setNumeros(ristra);
		}
		// Only this constructor creates jugadores, and add and notificar need it.
		jugadores = new Vector();
		p.close();
	}
	
	/**
	 * @param ristra
	 */
	public void setNumeros(String ristra){
		byte idCuadricula, i;
		byte fila = 0;
		// Starts at -1 so the first increment gives columna 0 for the very first cell.
		byte columna = -1;
		String c;
		byte b;		
		// Cells are read in order, nine per cuadricula: i=13 falls in cuadricula 1 at fila 1,
		// columna 1. A string longer than 81 characters runs past the nine cuadriculas.
		for (i=0;i<ristra.length(); i++){
			c = ""+ ristra.charAt(i);
			idCuadricula = (byte) (i/9);
			// Each later cuadricula restarts at its top-left cell; the first one is handled by the
			// -1 start.
			if (idCuadricula>0 && i%9 ==0){
				fila = 0;
				columna = 0;
			}else{
				columna++;
				if (columna==3){
					fila++;
					columna = 0;
				}
			}
			// A space marks an empty cell, stored as 0; any other character must be a single digit
			// or parseByte throws NumberFormatException.
			if (c.equals(" ")){
				cuadriculas[idCuadricula].colocar(fila,columna,(byte)0);
			}else{
				b = Byte.parseByte(c);
				cuadriculas[idCuadricula].colocar(fila,columna,b);
			}				
		}
	}
	
	/**
	 * @return id
	 */
	public int getId(){
		return id;
	}	

	/**
	 * @return String que representa el Sudoku
	 */
	public String toString(){
		String result ="";
		for(int i=0;i<9;i++){
			result += cuadriculas[i].toString();
		}
		return result;
	}
	
	/**
	 * @param jugador añadido a notificar
	 */
	public void add(IJugador jugador){
		jugadores.add(jugador);
	}
	
	/**
	 * @param idCuadricula
	 * @param fila
	 * @param columna
	 * @param numero
	 * @throws RemoteException
	 */
	public void poner(byte idCuadricula, byte fila, byte columna, byte numero) throws RemoteException{		
	    cuadriculas[idCuadricula].colocar(fila,columna,numero);
	    // The change is saved before players are told, so a failed save throws and no one is
	    // notified.
	    update();
	    notificar();	
	}
	
	/**
	 * @param idCuadricula
	 * @param fila
	 * @param columna
	 * @throws RemoteException
	 */
	public void quitar(byte idCuadricula, byte fila, byte columna) throws RemoteException{
		cuadriculas[idCuadricula].colocar(fila,columna,(byte) 0);
		update();
		notificar();
	}
	
	/**
	 * almacena el sudoku
	 * @throws SQLException
	 */
	public void insert() throws SQLException{
		String SQL = "Insert into Sudoku (Numeros) values (?)";
		PreparedStatement p = Agente.getAgente().getDB().prepareStatement(SQL);
		p.setString(1,toString());
		p.executeUpdate();
		p.close();
	}
	
	/**
	 * actualiza el sudoku en la base de datos.
	 * @throws RemoteException
	 */
	private void update() throws RemoteException {
		String SQL = "Update Sudoku set Numeros=? where Id=?";
		PreparedStatement p;
		try {
			p = Agente.getAgente().getDB().prepareStatement(SQL);
			p.setString(1,toString());
			p.setInt(2,id);
			p.executeUpdate();
			p.close();
		} catch (SQLException e) {
			// Wrapping the SQLException lets poner and quitar declare only RemoteException.
			throw new RemoteException(e.toString());
		}	
	}
	
	/**
	 * notifica a los jugadores los cambios en el Sudoku.
	 * @throws RemoteException
	 */
	private void notificar() throws RemoteException {
		for(int i=0;i<jugadores.size();i++){
		    // A failure for one player is swallowed so it does not stop the others from being
		    // notified.
		    try{ 
		    	IJugador jugador = (IJugador) jugadores.get(i);			
		    	jugador.actualizar(id,toString());
		    }catch(Exception e){
		    }
        }	
	}

}
