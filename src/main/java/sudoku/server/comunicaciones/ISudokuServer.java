package sudoku.server.comunicaciones;

import java.rmi.Remote;
import java.rmi.RemoteException;

import sudoku.client.comunicaciones.IJugador;

/**
 * Llamadas remotas de los jugadores al servidor.
 */
public interface ISudokuServer extends Remote {

	/**
	 * @param idSudoku
	 * @param jugador añadido a notificar
	 * @return String que representa el Sudoku
	 * @throws RemoteException
	 */
	public String getSudoku(int idSudoku, IJugador jugador) throws RemoteException;

	/**
	 * @param idSudoku
	 * @param idCuadricula
	 * @param fila
	 * @param columna
	 * @param numero
	 * @throws RemoteException
	 */
	public void poner(int idSudoku, byte idCuadricula, byte fila, byte columna, byte numero) throws RemoteException;

	/**
	 * @param idSudoku
	 * @param idCuadricula
	 * @param fila
	 * @param columna
	 * @throws RemoteException
	 */
	public void quitar(int idSudoku, byte idCuadricula, byte fila, byte columna) throws RemoteException;

	/**
	 * almacena un sudoku nuevo
	 * @param numeros String que representa el Sudoku
	 * @throws RemoteException
	 */
	public void insert(String numeros) throws RemoteException;

}
