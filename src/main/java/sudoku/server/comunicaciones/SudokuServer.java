package sudoku.server.comunicaciones;

import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;

/**
 * Servidor RMI al que se conectan los jugadores.
 */
public class SudokuServer extends UnicastRemoteObject {

	protected Registry registro;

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
		registro.unbind("SudokuServer");
		UnicastRemoteObject.unexportObject(registro, true);
		registro = null;
	}

}
