/*
 * Starts the RMI server on port 1099 once for the class and calls it only through the stub looked
 * up in the registry, so every call crosses RMI. Two exported Jugador callbacks join one board.
 * After each move the test checks both callbacks and a fresh database load, so the server must
 * notify players and persist the change before poner or quitar returns.
 */
package sudoku.server.comunicaciones;

import static org.junit.Assert.assertEquals;

import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.server.UnicastRemoteObject;
import java.sql.ResultSet;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import sudoku.client.comunicaciones.IJugador;
import sudoku.server.dominio.Sudoku;
import sudoku.server.persistencia.Agente;

public class SudokuServerTest {

	static SudokuServer servidor;
	static ISudokuServer remoto;

	/**
	 * Exported when constructed, so the server can call actualizar back; it keeps only the last
	 * board it was sent.
	 */
	static class Jugador extends UnicastRemoteObject implements IJugador {
		int idSudoku;
		String sudoku;

		Jugador() throws RemoteException {
		}

		public void actualizar(int idSudoku, String sudoku) {
			this.idSudoku = idSudoku;
			this.sudoku = sudoku;
		}
	}

	@BeforeClass
	public static void conectar() throws Exception {
		servidor = new SudokuServer();
		servidor.conectar();
		remoto = (ISudokuServer) LocateRegistry.getRegistry("127.0.0.1", 1099).lookup("SudokuServer");
	}

	@AfterClass
	public static void desconectar() throws Exception {
		servidor.desconectar();
	}

	@Test
	public void dosJugadoresPonenYQuitanUnNumero() throws Exception {
		String tablero = "53  7    6  195    98    6 8   6   34  8 3  17   2   6 6    28    419  5    8  79";
		remoto.insert(tablero);
		// The new board's id is taken as the highest Id in the table, which holds only while
		// nothing else inserts at the same time.
		ResultSet r = Agente.getAgente().getDB().createStatement().executeQuery("Select max(Id) from Sudoku");
		r.next();
		int id = r.getInt(1);
		Jugador uno = new Jugador();
		Jugador otro = new Jugador();
		assertEquals(tablero, remoto.getSudoku(id, uno));
		assertEquals(tablero, remoto.getSudoku(id, otro));

		remoto.poner(id, (byte) 4, (byte) 2, (byte) 1, (byte) 5);
		// Index 43 is 4*9 + 2*3 + 1: grid 4 fills characters 36 to 44, and row 2, column 1 is its
		// eighth cell.
		String puesto = tablero.substring(0, 43) + "5" + tablero.substring(44);
		assertEquals(id, uno.idSudoku);
		assertEquals(puesto, uno.sudoku);
		assertEquals(puesto, otro.sudoku);
		assertEquals(puesto, new Sudoku(String.valueOf(id)).toString());

		remoto.quitar(id, (byte) 4, (byte) 2, (byte) 1);
		assertEquals(tablero, uno.sudoku);
		assertEquals(tablero, otro.sudoku);
		assertEquals(tablero, new Sudoku(String.valueOf(id)).toString());
	}

	@Test
	public void unSudokuQueNoEstaEnLaBaseDeDatosEstaVacio() throws Exception {
		assertEquals("                                                                                 ",
				remoto.getSudoku(-1, new Jugador()));
	}

}
