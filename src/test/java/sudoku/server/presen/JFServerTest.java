/*
 * Expects each conectarODesconectar call to switch between publishing and withdrawing SudokuServer
 * in the registry at port 1099, and runs the cycle twice so a reconnect after a disconnect is
 * checked.
 */
package sudoku.server.presen;

import static org.junit.Assert.fail;

import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;

import org.junit.Test;

public class JFServerTest {

	@Test
	public void conectarODesconectarPublicaYRetiraElServidor() throws Exception {
		JFServer ventana = new JFServer();
		// Only builds a reference; the registry is not contacted until lookup.
		Registry registro = LocateRegistry.getRegistry("127.0.0.1", 1099);
		ventana.conectarODesconectar();
		registro.lookup("SudokuServer");
		ventana.conectarODesconectar();
		try {
			registro.lookup("SudokuServer");
			fail("sigue publicado");
		} catch (Exception e) {
		}
		ventana.conectarODesconectar();
		registro.lookup("SudokuServer");
		ventana.conectarODesconectar();
		ventana.dispose();
	}

}
