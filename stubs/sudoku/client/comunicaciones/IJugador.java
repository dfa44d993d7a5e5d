/*
 * Interfaz del programa de los jugadores, que no forma parte de este proyecto:
 * la retrollamada RMI que cada jugador entrega al servidor. La implementa el jugador.
 */
package sudoku.client.comunicaciones;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface IJugador extends Remote {

	/**
	 * @param idSudoku
	 * @param sudoku String que representa el Sudoku cambiado
	 * @throws RemoteException
	 */
	public void actualizar(int idSudoku, String sudoku) throws RemoteException;

}
