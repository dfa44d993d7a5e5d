package sudoku.server.comunicaciones;

import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.sql.SQLException;
import java.util.Hashtable;

import sudoku.client.comunicaciones.IJugador;
import sudoku.server.dominio.Sudoku;

/**
 * Servidor RMI al que se conectan los jugadores.
 */
public class SudokuServer extends UnicastRemoteObject implements ISudokuServer {

	/**
	 * Created by the first conectar and reused; desconectar sets it back to null so the next
	 * conectar creates a new one on 1099.
	 */
	protected Registry registro;
	protected Hashtable sudokus = new Hashtable();

	/**
	 * @throws RemoteException
	 */
	public SudokuServer() throws RemoteException {
		super();
	}

	/**
	 * publica el servidor en el registro RMI del puerto 1099.
	 * @throws RemoteException
	 */
	public void conectar() throws RemoteException {
		// A second createRegistry on port 1099 in the same JVM would fail, so an existing registry
		// is reused.
		if (registro == null)
			registro = LocateRegistry.createRegistry(1099);
		registro.rebind("SudokuServer", this);
	}

	/**
	 * retira el servidor y cierra el registro RMI.
	 * @throws RemoteException
	 * @throws NotBoundException
	 */
	public void desconectar() throws RemoteException, NotBoundException {
		// Must follow conectar: with no registry this throws NullPointerException.
		registro.unbind("SudokuServer");
		// Unexporting frees port 1099 so a later conectar can create the registry again; true
		// forces it even while calls are running.
		UnicastRemoteObject.unexportObject(registro, true);
		registro = null;
	}

	/**
	 * @param idSudoku
	 * @return el Sudoku que comparten los jugadores, cargado la primera vez
	 * @throws RemoteException
	 */
	protected synchronized Sudoku buscar(int idSudoku) throws RemoteException {
		// Synchronized so concurrent players get one shared instance; a failed load is not cached
		// and is retried on the next call.
		Sudoku sudoku = (Sudoku) sudokus.get(Integer.valueOf(idSudoku));
		if (sudoku == null) {
			try {
				sudoku = new Sudoku(String.valueOf(idSudoku));
			} catch (SQLException e) {
				throw new RemoteException(e.toString());
			}
			sudokus.put(Integer.valueOf(idSudoku), sudoku);
		}
		return sudoku;
	}

	public String getSudoku(int idSudoku, IJugador jugador) throws RemoteException {
		Sudoku sudoku = buscar(idSudoku);
		sudoku.add(jugador);
		return sudoku.toString();
	}

	public void poner(int idSudoku, byte idCuadricula, byte fila, byte columna, byte numero) throws RemoteException {
		buscar(idSudoku).poner(idCuadricula, fila, columna, numero);
	}

	public void quitar(int idSudoku, byte idCuadricula, byte fila, byte columna) throws RemoteException {
		buscar(idSudoku).quitar(idCuadricula, fila, columna);
	}

	public void insert(String numeros) throws RemoteException {
		Sudoku sudoku = new Sudoku();
		sudoku.setNumeros(numeros);
		try {
			sudoku.insert();
		} catch (SQLException e) {
			throw new RemoteException(e.toString());
		}
	}

}
