/*
 * A Swing window that starts and stops a SudokuServer with one toggle button and reports results
 * in an HTML log pane. The constructor lays out the window first and only then creates the server,
 * so a RemoteException from creation can already be written to the log. The button's label doubles
 * as the connected state, and conectarODesconectar reads it to choose between conectar and
 * desconectar. New log entries are prepended, so the newest message appears at the top.
 */
package sudoku.server.presen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.rmi.RemoteException;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import sudoku.server.comunicaciones.SudokuServer;

public class JFServer extends JFrame {

	private JPanel jContentPane = null;
	private JButton jbConectar = null;
	private SudokuServer sudokuServer;

	/**
	 * This method initializes jbConectar
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJbConectar() {
		if (jbConectar == null) {
			jbConectar = new JButton();
			jbConectar.setBounds(8, 12, 110, 25);
			jbConectar.setText("Conectar");
			jbConectar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					conectarODesconectar();
				}
			});
		}
		return jbConectar;
	}

	protected void conectarODesconectar() {
		// The button text is the only record of connection state. It changes only after the server
		// call succeeds, so a failed connect or disconnect leaves the label as it was and the next
		// click repeats the same action.
		if (jbConectar.getText().equals("Conectar")) {
			try {
				sudokuServer.conectar();
				log("Conectado");
				jbConectar.setText("Desconectar");
			} catch (Exception ex) {
				logError(ex.toString());
			}
		} else {
			try {
				sudokuServer.desconectar();
				log("Desconectado");
				jbConectar.setText("Conectar");
			} catch (Exception ex) {
				logError("Desconectar");
			}
		}
	}

	private void logError(String mensaje){
		// Each entry is placed before the pane's existing HTML and the selection is reset to the
		// start, which keeps the latest message visible at the top. Because getText returns the
		// whole document, the markup of earlier entries is carried along each time.
		mensaje = new StringBuffer("<font color=red>").append(mensaje).append("</font>").append(jepLog.getText()).toString();
		jepLog.setText(mensaje);
		jepLog.select(0, 0);	
	}
	
	private void log(String mensaje){
		mensaje = new StringBuffer("<font color=blue>").append(mensaje).append("</font>").append(jepLog.getText()).toString();
		jepLog.setText(mensaje);
		jepLog.select(0, 0);	
	}
	
	/**
	 * This method initializes jScrollPane
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJScrollPane() {
		if (jScrollPane == null) {
			jScrollPane = new JScrollPane();
			jScrollPane.setBounds(7, 70, 281, 93);
			jScrollPane.setViewportView(getJepLog());
		}
		return jScrollPane;
	}

	/**
	 * This method initializes jepLog
	 * 
	 * @return javax.swing.JEditorPane
	 */
	private JEditorPane getJepLog() {
		if (jepLog == null) {
			jepLog = new JEditorPane();
			jepLog.setContentType("text/html");
		}
		return jepLog;
	}

	/**
	 * Launches this application
	 */
	public static void main(String[] args) {
		JFServer j = new JFServer();
		j.setVisible(true);
	}

	/**
	 * This is the default constructor
	 */
	public JFServer() {
		// initialize must run before the server is built, because logError writes into jepLog,
		// which getJContentPane creates through getJScrollPane. If creation fails, sudokuServer
		// stays null, and the catch blocks in conectarODesconectar then log the resulting
		// exception.
		initialize();
		try {
			sudokuServer = new SudokuServer();
		} catch (RemoteException e) {
			logError(e.toString());
		}
	}

	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {
		this.setSize(300, 200);
		this.setContentPane(getJContentPane());
		this.setTitle("JFrame");
		this.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.add(getJbConectar(), null);
			jContentPane.add(getJScrollPane(), null);
		}
		return jContentPane;
	}

	private JScrollPane jScrollPane = null;
	private JEditorPane jepLog = null; 
	/**
	 * @return sudokuServer
	 */
	public SudokuServer getSudokuServer() {
		return sudokuServer;
	}

	/**
	 * @param sudokuServer
	 */
	public void setSudokuServer(SudokuServer sudokuServer) {
		this.sudokuServer = sudokuServer;
	}

}
